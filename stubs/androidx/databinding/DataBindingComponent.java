// Stand-in for androidx.databinding (databinding-runtime is not served): the component type that
// generated bindings are handed; this app's bindings use none.
package androidx.databinding;

public interface DataBindingComponent {
}
