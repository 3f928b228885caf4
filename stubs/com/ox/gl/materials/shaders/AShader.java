// Stand-in for the ox GL engine's AShader: collects a shader's variables and fragments; no GL runs it.
package com.ox.gl.materials.shaders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AShader extends AShaderBase {
    public enum ShaderType {
        VERTEX,
        FRAGMENT
    }

    // The shader fragments, handed out as whatever type the caller reads them as.
    public static class Fragments {
        public final List<Object> items = new ArrayList<>();

        public void add(Object fragment) {
            items.add(fragment);
        }

        public int size() {
            return items.size();
        }

        @SuppressWarnings("unchecked")
        public <T> T get(int index) {
            return (T) items.get(index);
        }
    }

    public final ShaderType shaderType;
    public final Map<String, ShaderVar> uniforms = new LinkedHashMap<>();
    public final Map<String, ShaderVar> varyings = new LinkedHashMap<>();
    public final Map<String, ShaderVar> globals = new LinkedHashMap<>();
    public final Fragments fragments = new Fragments();
    // The shader's source text, which fragments write into.
    public final StringBuilder shaderSource = new StringBuilder();
    // gl_FragColor.
    public final RVec4 glFragColor = new RVec4("gl_FragColor");
    public Precision floatPrecision = Precision.MEDIUMP;

    public AShader(ShaderType shaderType) {
        this.shaderType = shaderType;
    }

    // Declares the variables; subclasses add theirs.
    public void initialize() {
    }

    // Writes main(); subclasses add their statements.
    public void main() {
    }

    // Looks up the uniform locations for a program.
    public void setLocations(int program) {
    }

    // Uploads the uniform values.
    public void applyParams() {
    }

    // Sets the default precision of a type.
    public void setPrecision(DataType dataType, Precision precision) {
        if (dataType == DataType.FLOAT) {
            floatPrecision = precision;
        }
    }

    // Adds a uniform.
    public ShaderVar addUniform(DefaultShaderVar var) {
        return add(uniforms, var);
    }

    // Adds a varying.
    public ShaderVar addVarying(DefaultShaderVar var) {
        return add(varyings, var);
    }

    // Adds a global.
    public ShaderVar addGlobal(DefaultShaderVar var) {
        return add(globals, var);
    }

    // A uniform's location; with no GL there is none.
    public int getUniformLocation(int program, DefaultShaderVar var) {
        return -1;
    }

    // normalize(v).
    public ShaderVar normalize(ShaderVar var) {
        return newVar("normalize(" + var.name + ")", DataType.VEC3);
    }

    public ShaderVar add(Map<String, ShaderVar> vars, DefaultShaderVar var) {
        ShaderVar v = vars.get(var.varString);
        if (v == null) {
            v = newVar(var.varString, var.dataType);
            vars.put(var.varString, v);
        }
        return v;
    }
}
