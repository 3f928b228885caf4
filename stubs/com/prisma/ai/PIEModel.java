// Stand-in for Prisma's PIEModel (a style-transfer net's weights): holds the model bytes.
package com.prisma.ai;

public class PIEModel {
    public byte[] data;

    public PIEModel(byte[] data) {
        this.data = data;
    }

    public void release() {
        data = null;
    }
}
