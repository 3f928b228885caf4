/*
 * Reads nearby cell-tower data from the phone's telephony service and returns it as a JSON array
 * with one object per distinct cell. A static initializer picks one of two collectors by platform
 * level. On API 23 and later the subclass reads the full cell-info list and writes fields per
 * radio technology; otherwise the base class reads the older neighbouring-cell list. Callers go
 * through the shared collector field, and both versions return null for a null context and an
 * empty array when the service gives no list or refuses access.
 */
package defaultpackage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;


public class CellLocator {

    /**
     * Set exactly once by the static initializer below, so its concrete type depends on the
     * device's API level and never changes while the process runs.
     */
    public static final NeighborCellCollector collector;

    public static class NeighborCellCollector {
        /**
         * Builds the array from getNeighboringCellInfo and keeps only the first entry for each
         * cell id, so a later entry with the same cid is dropped even if its signal values differ.
         * For example, entries with cids 5, 7, 5 give two objects.
         */
        public JSONArray collectNeighbors(Context context) {
            if (context == null) {
                return null;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(
                    Context.TELEPHONY_SERVICE);
            JSONArray array = new JSONArray();
            List<NeighboringCellInfo> toRemove;
            // Only the list fetch can reach the outer SecurityException catch, because any
            // exception inside the loop is caught per entry; either way the array built so far is
            // returned.
            try {
                toRemove = telephonyManager.getNeighboringCellInfo();
                List<Integer> cellIds = new ArrayList<Integer>();
                // A null list is treated as having no neighbours: the empty array is returned, not
                // null.
                if (toRemove == null)
                    return array;

                for (int i = 0; i < toRemove.size(); i++) {
                    // A failure on one entry is printed and skipped, so the remaining entries are
                    // still read.
                    try {
                        NeighboringCellInfo cellInfo = toRemove.get(i);
                        // cellIds holds boxed Integers, so contains compares ids by value rather
                        // than by reference.
                        if (!cellIds.contains(cellInfo.getCid())) {
                            JSONObject object = new JSONObject();
                            object.put("cellId", cellInfo.getCid());
                            object.put("lac", cellInfo.getLac());
                            object.put("rssi", cellInfo.getRssi());
                            object.put("psc", cellInfo.getPsc());
                            object.put("networktype", cellInfo.getNetworkType());
                            cellIds.add(cellInfo.getCid());
                            array.put(object);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            return array;
        }

    }

    /**
     * The annotation tells lint this class runs only on API 23 or later, which the static
     * initializer's SDK check enforces before creating it.
     */
    @TargetApi(23)
    public static class CellInfoCollector extends NeighborCellCollector {
        /**
         * Reads getAllCellInfo and maps each GSM, LTE, WCDMA or CDMA entry to a JSON object; any
         * other CellInfo subtype matches no branch and is skipped without a trace.
         */
        @Override
        public JSONArray collectNeighbors(Context context) {
            if (context == null) {
                return null;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(
                    Context.TELEPHONY_SERVICE);
            JSONArray array = new JSONArray();
            try {
                List<CellInfo> toRemove = telephonyManager.getAllCellInfo();
                // Duplicates are found with contains, which calls each identity class's equals, so
                // two entries count as the same cell only when their identity objects compare
                // equal.
                List<CellIdentity> cellIdentities = new ArrayList<CellIdentity>();
                if (toRemove == null)
                    return array;

                for (int i = 0; i < toRemove.size(); i++) {
                    try {
                        CellInfo cellInfo = toRemove.get(i);
                        if (cellInfo instanceof CellInfoGsm) {
                            CellSignalStrengthGsm cellSignalStrengthGsm = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                            CellIdentityGsm cellIdentityGsm = ((CellInfoGsm) cellInfo).getCellIdentity();
                            if (!cellIdentities.contains(cellIdentityGsm)) {
                                JSONObject object = new JSONObject();
                                object.put("cellId", cellIdentityGsm.getCid());
                                object.put("lac", cellIdentityGsm.getLac());
                                object.put("dbm", cellSignalStrengthGsm.getDbm());
                                object.put("mcc", cellIdentityGsm.getMcc());
                                object.put("mnc", cellIdentityGsm.getMnc());
                                array.put(object);
                                cellIdentities.add(cellIdentityGsm);
                            }
                        } else if (cellInfo instanceof CellInfoLte) {
                            CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) cellInfo)
                                    .getCellSignalStrength();
                            CellIdentityLte cellIdentityLte = ((CellInfoLte) cellInfo).getCellIdentity();
                            if (!cellIdentities.contains(cellIdentityLte)) {
                                JSONObject object = new JSONObject();
                                object.put("cellId", cellIdentityLte.getCi());
                                // LTE objects carry the tracking area code under tac, where GSM
                                // and WCDMA use lac, so a consumer must check the key for each
                                // technology.
                                object.put("tac", cellIdentityLte.getTac());
                                object.put("dbm", cellSignalStrengthLte.getDbm());
                                object.put("mcc", cellIdentityLte.getMcc());
                                object.put("mnc", cellIdentityLte.getMnc());
                                array.put(object);
                                cellIdentities.add(cellIdentityLte);
                            }
                        } else if (cellInfo instanceof CellInfoWcdma) {
                            CellSignalStrengthWcdma cellSignalStrengthWcdma = ((CellInfoWcdma) cellInfo)
                                    .getCellSignalStrength();
                            CellIdentityWcdma CellIdentityWcdma = ((CellInfoWcdma) cellInfo).getCellIdentity();
                            if (!cellIdentities.contains(CellIdentityWcdma)) {
                                JSONObject object = new JSONObject();
                                object.put("cellId", CellIdentityWcdma.getCid());
                                object.put("lac", CellIdentityWcdma.getLac());
                                object.put("dbm", cellSignalStrengthWcdma.getDbm());
                                // Only the WCDMA branch also records the primary scrambling code.
                                object.put("psc", CellIdentityWcdma.getPsc());
                                object.put("mcc", CellIdentityWcdma.getMcc());
                                object.put("mnc", CellIdentityWcdma.getMnc());
                                array.put(object);
                                cellIdentities.add(CellIdentityWcdma);
                            }
                        } else if (cellInfo instanceof CellInfoCdma) {
                            CellSignalStrengthCdma cellSignalStrengthCdma = ((CellInfoCdma) cellInfo)
                                    .getCellSignalStrength();
                            CellIdentityCdma cellIdentityCdma = ((CellInfoCdma) cellInfo).getCellIdentity();
                            if (!cellIdentities.contains(cellIdentityCdma)) {
                                JSONObject object = new JSONObject();
                                // CDMA cells are described by network, system and base-station ids
                                // and have no cellId, mcc or mnc keys.
                                object.put("nid", cellIdentityCdma.getNetworkId());
                                object.put("sid", cellIdentityCdma.getSystemId());
                                object.put("bid", cellIdentityCdma.getBasestationId());
                                object.put("dbm", cellSignalStrengthCdma.getDbm());
                                array.put(object);
                                cellIdentities.add(cellIdentityCdma);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            return array;
        }
    }

    static {
        // Chooses the collector once, when the class loads: SDK_INT 22 gives the neighbouring-cell
        // reader, and 23 or above gives the cell-info reader.
        if (Build.VERSION.SDK_INT >= 23) {
            collector = new CellInfoCollector();
        } else {
            collector = new NeighborCellCollector();
        }
    }
}
