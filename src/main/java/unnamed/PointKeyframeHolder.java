package unnamed;

/**
 * An animatable value at its keyframe: K is the keyframe's type, A the type it animates to.
 */
public class PointKeyframeHolder<K, A> {
    public final K value;

    public PointKeyframeHolder(K value) {
        this.value = value;
    }
}
