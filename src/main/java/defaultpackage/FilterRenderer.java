package defaultpackage;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a frame and then an overlay texture over it with the given alpha: the frame with its own
 * cube and texture buffers, the overlay at its vertex and texture coordinates.
 */
public class FilterRenderer {
    public static final String VERTEX = "attribute vec4 position;\n"
            + "attribute vec2 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "  gl_Position = position;\n"
            + "  textureCoordinate = inputTextureCoordinate;\n"
            + "}";
    public static final String FRAGMENT = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform float alpha;\n"
            + "void main() {\n"
            + "  vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  gl_FragColor = vec4(c.rgb, c.a * alpha);\n"
            + "}";

    public float alpha = 1f;
    public int program;

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public int ensureProgram() {
        if (program == 0) {
            int vs = compile(GLES20.GL_VERTEX_SHADER, VERTEX);
            int fs = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT);
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, vs);
            GLES20.glAttachShader(program, fs);
            GLES20.glLinkProgram(program);
        }
        return program;
    }

    public static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public static FloatBuffer buffer(float[] values) {
        FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        b.put(values).position(0);
        return b;
    }

    public void render(int frameTexture, FloatBuffer cubeBuffer, FloatBuffer textureBuffer,
                       int overlayTexture, int overlayWidth, int overlayHeight,
                       int imageWidth, int imageHeight, float[] vertexCoords, float[] textureCoords) {
        int p = ensureProgram();
        GLES20.glUseProgram(p);
        draw(p, frameTexture, cubeBuffer, textureBuffer, 1f);
        if (overlayTexture != -1 && vertexCoords != null && textureCoords != null) {
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            draw(p, overlayTexture, buffer(vertexCoords), buffer(textureCoords), alpha);
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    public void draw(int p, int texture, FloatBuffer vertices, FloatBuffer coords, float a) {
        int position = GLES20.glGetAttribLocation(p, "position");
        int coord = GLES20.glGetAttribLocation(p, "inputTextureCoordinate");
        vertices.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertices);
        GLES20.glEnableVertexAttribArray(position);
        coords.position(0);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, coords);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(p, "inputImageTexture"), 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(p, "alpha"), a);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertices.capacity() / 2);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
    }
}
