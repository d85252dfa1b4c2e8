// Stand-in for the Dahua PlaySDK: the frame format shared by the NetSDK and PlaySDK stand-ins.
// A frame is [magic 4][channel 1][time ms 8][payload length 4][payload]; the payload repeats one
// grey level taken from the frame time, which is what a captured picture shows.
package com.company.PlaySDK;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public final class Frame {
    public static final int MAGIC = 0x44564631;
    public static final int HEADER = 17;
    public static final int PAYLOAD = 200;
    public final int channel;
    public final long time;
    public final int grey;

    private Frame(int channel, long time, int grey) {
        this.channel = channel;
        this.time = time;
        this.grey = grey;
    }

    public static byte[] encode(int channel, long timeMs) {
        ByteBuffer b = ByteBuffer.allocate(HEADER + PAYLOAD);
        b.putInt(MAGIC).put((byte) channel).putLong(timeMs).putInt(PAYLOAD);
        byte grey = (byte) (40 + (timeMs / 1000) % 180);
        while (b.hasRemaining()) {
            b.put(grey);
        }
        return b.array();
    }

    /** Parses one frame at the start of buf, or returns null when it is not one. */
    public static Frame decode(byte[] buf, int len) {
        if (buf == null || len < HEADER) {
            return null;
        }
        ByteBuffer b = ByteBuffer.wrap(buf, 0, len);
        if (b.getInt() != MAGIC) {
            return null;
        }
        int channel = b.get();
        long time = b.getLong();
        int size = b.getInt();
        if (size < 1 || HEADER + size > len) {
            return null;
        }
        return new Frame(channel, time, buf[HEADER] & 0xff);
    }

    /** Reads all frames of a file; throws when the file holds anything else. */
    public static List<Frame> readFile(File file) throws IOException {
        List<Frame> frames = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] head = new byte[HEADER];
            while (true) {
                try {
                    in.readFully(head);
                } catch (EOFException e) {
                    break;
                }
                int size = ByteBuffer.wrap(head, 13, 4).getInt();
                if (ByteBuffer.wrap(head).getInt() != MAGIC || size < 1 || size > 1 << 20) {
                    throw new IOException("not a stream file");
                }
                byte[] buf = new byte[HEADER + size];
                System.arraycopy(head, 0, buf, 0, HEADER);
                in.readFully(buf, HEADER, size);
                frames.add(decode(buf, buf.length));
            }
        }
        return frames;
    }

    /** A small plain JPEG of this frame. */
    public byte[] jpeg() {
        BufferedImage img = new BufferedImage(64, 36, BufferedImage.TYPE_BYTE_GRAY);
        int rgb = (grey << 16) | (grey << 8) | grey;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    public static Frame at(int channel, long timeMs) {
        byte[] f = encode(channel, timeMs);
        return decode(f, f.length);
    }
}
