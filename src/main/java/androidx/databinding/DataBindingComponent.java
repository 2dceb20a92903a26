package androidx.databinding;

/** Generated per app by the data binding processor (not in databinding-runtime); hand-written here. */
public interface DataBindingComponent {
}
