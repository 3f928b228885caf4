// Stand-in for the ox GL engine's AShaderBase: shader variables that only build GLSL expressions, under the obfuscated names the app calls; no GL runs them.
package com.ox.gl.materials.shaders;

public abstract class AShaderBase {
    public enum DataType {
        FLOAT("float"),
        VEC2("vec2"),
        VEC3("vec3"),
        VEC4("vec4");

        public final String typeString;

        DataType(String typeString) {
            this.typeString = typeString;
        }
    }

    public enum Precision {
        LOWP,
        MEDIUMP,
        HIGHP
    }

    public enum DefaultShaderVar {
        U_COLOR_INFLUENCE("uColorInfluence", DataType.FLOAT),
        U_TIME("uTime", DataType.FLOAT),
        V_TEXTURE_COORD("vTextureCoord", DataType.VEC2),
        V_CUBE_TEXTURE_COORD("vCubeTextureCoord", DataType.VEC3),
        V_NORMAL("vNormal", DataType.VEC3),
        V_COLOR("vColor", DataType.VEC4),
        V_EYE_DIR("vEyeDir", DataType.VEC3),
        G_COLOR("gColor", DataType.VEC4),
        G_NORMAL("gNormal", DataType.VEC3),
        G_TEXTURE_COORD("gTextureCoord", DataType.VEC2),
        G_SHADOW_VALUE("gShadowValue", DataType.FLOAT),
        G_SPECULAR_VALUE("gSpecularValue", DataType.FLOAT);

        public final String varString;
        public final DataType dataType;

        DefaultShaderVar(String varString, DataType dataType) {
            this.varString = varString;
            this.dataType = dataType;
        }
    }

    // A shader variable: its name, and the expression last assigned to it.
    public static class ShaderVar {
        public final String name;
        public String value;

        public ShaderVar(String name) {
            this.name = name;
        }

        // Assigns another variable's expression and returns this variable.
        public ShaderVar WwwWWWWw(ShaderVar other) {
            value = other.name;
            return this;
        }

        // Assigns another variable's expression.
        public void assign(ShaderVar other) {
            value = other.name;
        }

        // Assigns a constant.
        public void assign(float constant) {
            value = Float.toString(constant);
        }

        // Subtracts a constant in place.
        public void assignSubtract(float constant) {
            value = name + " - " + constant;
        }

        // Multiplies by a constant in place.
        public void assignMultiply(float constant) {
            value = name + " * " + constant;
        }

        // The product with another variable.
        public ShaderVar multiply(ShaderVar other) {
            return new ShaderVar("(" + name + " * " + other.name + ")");
        }

        // This variable as an expression.
        public ShaderVar WwwwwWww() {
            return new ShaderVar(name);
        }

        // The product with a constant.
        public ShaderVar multiply(float constant) {
            return new ShaderVar("(" + name + " * " + constant + ")");
        }
    }

    // vec2.
    public static class RVec2 extends ShaderVar {
        public RVec2(String name) {
            super(name);
        }
    }

    // vec3.
    public static class RVec3 extends RVec2 {
        public RVec3(String name) {
            super(name);
        }
    }

    // vec4.
    public static class RVec4 extends RVec3 {
        public RVec4(String name) {
            super(name);
        }
    }

    // float.
    public static class RFloat extends ShaderVar {
        public RFloat(String name) {
            super(name);
        }
    }

    public static ShaderVar newVar(String name, DataType type) {
        switch (type) {
            case FLOAT:
                return new RFloat(name);
            case VEC2:
                return new RVec2(name);
            case VEC3:
                return new RVec3(name);
            default:
                return new RVec4(name);
        }
    }
}
