package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler writes for each app. No layout
 * of this app uses binding adapters that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
