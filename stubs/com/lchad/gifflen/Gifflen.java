// Stand-in for the gifflen library (a native GIF encoder): encodes the frames to an animated GIF in Java, on a fixed 3-3-2 colour palette with LZW.
package com.lchad.gifflen;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Gifflen {
    public interface OnEncodeFinishListener {
        void onEncodeFinish(String path);
    }

    public final int color;
    public final int delay;
    public final int quality;
    public final int width;
    public final int height;
    public final OnEncodeFinishListener listener;

    public Gifflen(Builder builder) {
        color = builder.color;
        delay = builder.delay;
        quality = builder.quality;
        width = builder.width;
        height = builder.height;
        listener = builder.listener;
    }

    public static class Builder {
        public int color = 256;
        public int delay = 100;
        public int quality = 10;
        public int width = 320;
        public int height = 320;
        public OnEncodeFinishListener listener;

        // Colour count.
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        // Delay between frames in milliseconds.
        public Builder delay(int delay) {
            this.delay = delay;
            return this;
        }

        public Builder quality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder listener(OnEncodeFinishListener listener) {
            this.listener = listener;
            return this;
        }

        public Gifflen build() {
            return new Gifflen(this);
        }
    }

    public boolean encode(String path, Bitmap[] bitmaps) {
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(path))) {
            writeHeader(out);
            for (Bitmap bitmap : bitmaps) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    writeFrame(out, bitmap);
                }
            }
            out.write(0x3b);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (listener != null) {
            listener.onEncodeFinish(path);
        }
        return true;
    }

    public void writeHeader(OutputStream out) throws IOException {
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(out, width);
        writeShort(out, height);
        out.write(0xf7); // global colour table of 256 entries
        out.write(0);
        out.write(0);
        for (int i = 0; i < 256; i++) {
            out.write(((i >> 5) & 7) * 255 / 7);
            out.write(((i >> 2) & 7) * 255 / 7);
            out.write((i & 3) * 255 / 3);
        }
        // Netscape extension: loop forever.
        out.write(new byte[] {0x21, (byte) 0xff, 0x0b});
        out.write("NETSCAPE2.0".getBytes("US-ASCII"));
        out.write(new byte[] {3, 1, 0, 0, 0});
    }

    public void writeFrame(OutputStream out, Bitmap bitmap) throws IOException {
        Bitmap frame = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] indices = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            indices[i] = (byte) ((((c >> 16) & 0xff) >> 5) << 5 | (((c >> 8) & 0xff) >> 5) << 2 | (c & 0xff) >> 6);
        }
        out.write(new byte[] {0x21, (byte) 0xf9, 4, 0});
        writeShort(out, Math.max(0, delay) / 10);
        out.write(0);
        out.write(0);
        out.write(0x2c);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, width);
        writeShort(out, height);
        out.write(0);
        out.write(8);
        byte[] data = lzw(indices);
        for (int i = 0; i < data.length; i += 255) {
            int n = Math.min(255, data.length - i);
            out.write(n);
            out.write(data, i, n);
        }
        out.write(0);
    }

    // Variable-width LZW of 8-bit indices, as GIF wants: clear code 256, end code 257.
    public static byte[] lzw(byte[] indices) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        java.util.HashMap<Integer, Integer> table = new java.util.HashMap<>();
        int clear = 256, end = 257;
        int next = 258, size = 9;
        int bits = 0, bitCount = 0;
        int[] state = {bits, bitCount};
        emit(out, state, clear, size);
        int prefix = -1;
        for (byte b : indices) {
            int k = b & 0xff;
            if (prefix < 0) {
                prefix = k;
                continue;
            }
            Integer code = table.get(prefix << 8 | k);
            if (code != null) {
                prefix = code;
                continue;
            }
            emit(out, state, prefix, size);
            if (next < 4096) {
                table.put(prefix << 8 | k, next++);
                if (next > (1 << size) && size < 12) {
                    size++;
                }
            } else {
                emit(out, state, clear, size);
                table.clear();
                next = 258;
                size = 9;
            }
            prefix = k;
        }
        if (prefix >= 0) {
            emit(out, state, prefix, size);
        }
        emit(out, state, end, size);
        if (state[1] > 0) {
            out.write(state[0] & 0xff);
        }
        return out.toByteArray();
    }

    public static void emit(ByteArrayOutputStream out, int[] state, int code, int size) {
        state[0] |= code << state[1];
        state[1] += size;
        while (state[1] >= 8) {
            out.write(state[0] & 0xff);
            state[0] >>>= 8;
            state[1] -= 8;
        }
    }

    public static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
