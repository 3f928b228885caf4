// Stand-in for the ox GL engine's AShader: collects a shader's variables and fragments, under the obfuscated names the app calls; no GL runs it.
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
    public final Fragments wWwwwWWW = new Fragments();
    // The shader's source text, which fragments write into.
    public final StringBuilder WWwwWwwW_3 = new StringBuilder();
    // gl_FragColor.
    public final RVec4 wwWwwWwW = new RVec4("gl_FragColor");
    public Precision floatPrecision = Precision.MEDIUMP;

    public AShader(ShaderType shaderType) {
        this.shaderType = shaderType;
    }

    // Declares the variables; subclasses add theirs.
    public void wwwWwWww() {
    }

    // Writes main(); subclasses add their statements.
    public void WWwwWwwW() {
    }

    // Looks up the uniform locations for a program.
    public void WwwWWWWw(int program) {
    }

    // Uploads the uniform values.
    public void WWWWwWWw() {
    }

    // Sets the default precision of a type.
    public void WwwWWWWw(DataType dataType, Precision precision) {
        if (dataType == DataType.FLOAT) {
            floatPrecision = precision;
        }
    }

    // Adds a uniform.
    public ShaderVar WWWWWwWW(DefaultShaderVar var) {
        return add(uniforms, var);
    }

    // Adds a varying.
    public ShaderVar wwWwwWwW(DefaultShaderVar var) {
        return add(varyings, var);
    }

    // Adds a global.
    public ShaderVar WWwwWwwW(DefaultShaderVar var) {
        return add(globals, var);
    }

    // A uniform's location; with no GL there is none.
    public int WWwwWwwW(int program, DefaultShaderVar var) {
        return -1;
    }

    // normalize(v).
    public ShaderVar WWwwWwww(ShaderVar var) {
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
