package androidx.databinding;

/**
 * The component the binding classes receive; this app declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
