/*
 * Tints an image by multiplying each pixel's RGB by a factor built from an RGBA overlay colour,
 * with the overlay's alpha setting how strong the tint is. The uniform location is looked up in
 * onInit and the stored colour is uploaded in onInitialized, so a colour given to the constructor
 * takes effect only once the program is initialised.
 */
package com.ox.gpuimage;

import android.opengl.GLES20;

public class GPUImageMultiplyColorBlendFilter extends GPUImageFilter
{
    /**
     * Holds the same fragment source that the constructor passes inline; per channel the factor is
     * 1 - (1 - c) * a, so overlay (1,0,0,0.5) gives (1,0.5,0.5) and a base pixel (0.8,0.8,0.8)
     * becomes (0.8,0.4,0.4), with output alpha forced to 1.0.
     */
    public static final String COLOR_BURN_BLEND_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
    "\n" +
    " uniform sampler2D inputImageTexture;\n" +
    " uniform mediump vec4 overlay;\n" +
    " \n" +
    " void main()\n" +
    " {\n" +
    "     mediump vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
    "     mediump vec4 whiteColor = vec4(1.0);\n" +
    "     gl_FragColor = vec4((whiteColor - (whiteColor - overlay) * overlay.a).rgb * base.rgb, 1.0);\n" +
    " }";
    public float[] overlay;
    public int overlayLocation;

    public GPUImageMultiplyColorBlendFilter() {
        // Default overlay is opaque red, which zeroes the green and blue channels of every pixel.
        this(new float[] { 1.0f, 0.0f, 0.0f, 1.0f });
    }

    public GPUImageMultiplyColorBlendFilter(final float[] overlay) {
        super("attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}", "varying highp vec2 textureCoordinate;\n" +
            "\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform mediump vec4 overlay;\n" +
            " \n" +
            " void main()\n" +
            " {\n" +
            "     mediump vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "     mediump vec4 whiteColor = vec4(1.0);\n" +
            "     gl_FragColor = vec4((whiteColor - (whiteColor - overlay) * overlay.a).rgb * base.rgb, 1.0);\n" +
            " }");
        // Stored only; the GPU value is not set here because overlayLocation is still unresolved
        // until onInit runs.
        this.overlay = overlay;
    }
    
    @Override
    public void onInit() {
        super.onInit();
        this.overlayLocation = GLES20.glGetUniformLocation(this.getProgram(), "overlay");
    }
    
    @Override
    public void onInitialized() {
        super.onInitialized();
        // Re-applies the stored array now that overlayLocation has been resolved.
        this.setOverlay(this.overlay);
    }
    
    public void setOverlay(final float[] overlay) {
        this.overlay = overlay;
        this.setFloatVec4(this.overlayLocation, overlay);
    }
}
