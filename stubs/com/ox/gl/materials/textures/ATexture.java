// Stand-in for the ox GL engine's ATexture: a texture's name, type and GL ids; with no renderer nothing is uploaded.
package com.ox.gl.materials.textures;

public abstract class ATexture {
    public enum TextureType {
        DIFFUSE,
        NORMAL,
        SPECULAR,
        ALPHA,
        VIDEO_TEXTURE
    }

    public static class TextureException extends Exception {
        public TextureException(String message) {
            super(message);
        }

        public TextureException(Throwable cause) {
            super(cause);
        }
    }

    public TextureType textureType;
    public String textureName;
    public int textureId = -1;
    public int glTextureType = 3553;
    public float influence = 1f;

    public ATexture(TextureType textureType, String textureName) {
        this.textureType = textureType;
        this.textureName = textureName;
    }

    public ATexture(ATexture other) {
        textureType = other.textureType;
        textureName = other.textureName;
        textureId = other.textureId;
        glTextureType = other.glTextureType;
        influence = other.influence;
    }

    // Sets the GL texture target.
    public void setGLTextureType(int glTextureType) {
        this.glTextureType = glTextureType;
    }

    // Sets the GL texture id.
    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    // The influence, 1 for full strength.
    public float getInfluence() {
        return influence;
    }

    // Uploads the texture; there is no renderer here to call it.
    public void upload() throws TextureException {
    }

    // Releases the texture.
    public void release() throws TextureException {
    }

    @Override
    public abstract ATexture clone();
}
