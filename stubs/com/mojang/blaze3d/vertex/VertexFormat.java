// Stand-in for Blaze3D's VertexFormat.
package com.mojang.blaze3d.vertex;

public record VertexFormat(int getVertexSize) {
    public enum Mode {
        LINES
    }

    public enum IndexType {
        INT
    }
}
