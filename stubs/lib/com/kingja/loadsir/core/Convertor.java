/* Stand-in for the LoadSir library (not served here): maps a result to the state to show
 * (LoadService.showWithConvertor). */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
