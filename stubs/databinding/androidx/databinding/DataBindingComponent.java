// Stand-in for the interface that the data-binding compiler generates (databinding-runtime is not
// served here); the app's binding classes only pass it along.
package androidx.databinding;

public interface DataBindingComponent {
}
