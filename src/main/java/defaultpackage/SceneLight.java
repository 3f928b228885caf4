package defaultpackage;

/** A light of a 3D scene, handed to the shaders that light it. */
public class SceneLight {
}
