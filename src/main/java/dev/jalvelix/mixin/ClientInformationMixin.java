/*
 * Adds a per-instance int to class_3244, which is set from comp_267 of each class_2803 passed to
 * handleClientInformation after that method returns. Other code reads it through
 * ClientViewDistance by casting.
 */
package dev.jalvelix.mixin;

import dev.jalvelix.ClientViewDistance;

import net.minecraft.class_2803;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ClientInformationMixin implements ClientViewDistance {

    /**
     * Stays 0 until the first packet is handled.
     */
    @Unique
    private int tsunami$viewDistance;

    /**
     * Runs at RETURN, after the original handler body; each later packet overwrites the value.
     */
    @Inject(method = "handleClientInformation", at = @At("RETURN"))
    private void tsunami$captureViewDistance(class_2803 packet, CallbackInfo callback) {
        // remember the view distance the client reported in its information packet
        this.tsunami$viewDistance = packet.comp_267();
    }

    @Override
    public int tsunami$getViewDistance() {
        return this.tsunami$viewDistance;
    }
}
