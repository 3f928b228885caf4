/*
 * Mutable holder of float scales and offsets. The constructor and resetDefaults set offsetX and
 * offsetZ to 0.8, and every other field stays 0.
 */
package defaultpackage;

public class TransformSettings
{

   public float scaleX;
   public float scaleY;
   public float offsetX;
   public float offsetY;
   public float offsetZ;
   public float scaleZ;
   public float offsetW;

   public TransformSettings()
   {
      resetDefaults();
   }

   public void resetDefaults()
   {
      offsetZ = 0.8f;
      offsetX = 0.8f;
   }
}
