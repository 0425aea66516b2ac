/* Stand-in for androidx.databinding:databinding-runtime (Google's repository only, not served
 * here): the component a data binding takes its binding adapters from (the app declares none). */
package androidx.databinding;

public interface DataBindingComponent {
}
