package effects;

/**
 * Carries the editor to the task that shows the chosen effect.
 */
public final class EffectLoader {

    /**
     * Typed Object, so readers must cast it back.
     */
    public final Object host;

    public EffectLoader(Object host) {
        this.host = host;
    }
}
