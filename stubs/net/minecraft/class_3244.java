// Stand-in for the game's play packet handler, with ClientInformationMixin applied.
package net.minecraft;

import dev.jalvelix.mixin.ClientInformationMixin;
import java.lang.reflect.Method;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class class_3244 extends ClientInformationMixin {
  /**
   * Only reflectively invokes mixin methods injected here; no game handling.
   */
  public void handleClientInformation(class_2803 packet) throws ReflectiveOperationException {
    for (final Method method : ClientInformationMixin.class.getDeclaredMethods()) {
      final Inject inject = method.getAnnotation(Inject.class);
      if (inject != null && inject.method()[0].equals("handleClientInformation")) {
        method.setAccessible(true);
        method.invoke(this, packet, new CallbackInfo("handleClientInformation", false));
      }
    }
  }
}
