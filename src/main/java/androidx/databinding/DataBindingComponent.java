package androidx.databinding;

/**
 * Generated into every app by the data binding compiler (the runtime AAR only references it). With no
 * binding adapters that need instances, it is an empty interface.
 */
public interface DataBindingComponent {
}
