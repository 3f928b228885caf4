// Stand-in for the MSA device-id SDK's IIdentifierListener: told whether the device gives ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean support, IdSupplier supplier);
}
