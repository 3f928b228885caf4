/*
 * Immutable holder grouping two index buffers and two vertex buffers, each set once in the
 * constructor; any of the four may be null, so readers must check before use.
 */
package defaultpackage;

import android.support.annotation.Nullable;

public class QuadHolder {
   @Nullable
   public final GlIndexBuffer first;
   @Nullable
   public final GlIndexBuffer second;
   @Nullable
   public final GlVertexBuffer third;
   @Nullable
   public final GlVertexBuffer fourth;

   public QuadHolder(@Nullable GlIndexBuffer glIndexBuffer, @Nullable GlIndexBuffer glIndexBuffer2, @Nullable GlVertexBuffer glVertexBuffer,
         @Nullable GlVertexBuffer glVertexBuffer2) {
      this.first = glIndexBuffer;
      this.second = glIndexBuffer2;
      this.third = glVertexBuffer;
      this.fourth = glVertexBuffer2;
   }
}
