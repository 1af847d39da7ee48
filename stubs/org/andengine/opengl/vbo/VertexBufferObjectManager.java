package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager: no buffers without GL. */
public class VertexBufferObjectManager {
}
