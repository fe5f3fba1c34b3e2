// Stand-in for Blaze3D's GpuBuffer: a copy of its bytes in memory.
package com.mojang.blaze3d.buffers;

import java.nio.ByteBuffer;

public class GpuBuffer implements AutoCloseable {
    public final ByteBuffer data;
    private boolean closed;

    public GpuBuffer(ByteBuffer data) { this.data = ByteBuffer.allocate(data.remaining()).put(data.duplicate()).flip(); }

    public int size() { return data.capacity(); }

    public boolean isClosed() { return closed; }

    public void close() { closed = true; }
}
