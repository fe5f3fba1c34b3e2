// Stand-in for Blaze3D's BufferBuilder: vertex positions and colours as bytes.
package com.mojang.blaze3d.vertex;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class BufferBuilder {
    private final VertexFormat.Mode mode;
    private final VertexFormat format;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int vertices;

    public BufferBuilder(VertexFormat.Mode mode, VertexFormat format) {
        this.mode = mode;
        this.format = format;
    }

    /**
     * Unlike the game's builder, doesn't check that the previous vertex got every element of its
     * format.
     */
    public BufferBuilder addVertex(float x, float y, float z) {
        vertices++;
        return put(x, y, z);
    }

    public BufferBuilder setColor(int argb) {
        // Writes the colour as a big-endian ARGB int, where the game stores its bytes in red,
        // green, blue, alpha order.
        bytes.writeBytes(ByteBuffer.allocate(4).putInt(argb).array());
        return this;
    }

    /**
     * Floats go in big-endian order, where the game's builder writes native byte order.
     */
    private BufferBuilder put(float... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (float value : values) buffer.putFloat(value);
        bytes.writeBytes(buffer.array());
        return this;
    }

    public MeshData buildOrThrow() {
        if (vertices == 0) throw new IllegalStateException("BufferBuilder was empty");
        return new MeshData(ByteBuffer.wrap(bytes.toByteArray()), new MeshData.DrawState(format, vertices, vertices, mode));
    }
}
