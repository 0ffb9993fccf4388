package androidx.databinding;

/**
 * The app's binding component, as the data-binding compiler writes it. The layouts use only static
 * binding adapters, so no instance adapter has to be supplied here.
 */
public interface DataBindingComponent {
}
