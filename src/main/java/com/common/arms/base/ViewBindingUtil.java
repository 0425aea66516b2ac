/*
 * Finds a screen's view binding class by walking the generic arguments of its superclasses, then
 * calls that class's static inflate(LayoutInflater, ViewGroup, boolean) through reflection.
 * BaseActivity and BaseFragment use it in place of a layout id per screen.
 */
package com.common.arms.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the view binding that a screen names as its generic type argument
 * (e.g. {@code LoginActivity : BaseVMActivity<ActivityLoginBinding, LoginViewModel>}).
 */
final class ViewBindingUtil {

    private ViewBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> screen, LayoutInflater inflater, ViewGroup parent) {
        // The walk starts at the concrete class. For a LoginActivity whose superclass is
        // BaseVMActivity<ActivityLoginBinding, LoginViewModel>, the first level yields
        // ActivityLoginBinding. Higher levels such as BaseActivity<VB> hold only type variables,
        // which are not Class instances and are passed over.
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    try {
                        Method inflate = ((Class<?>) argument).getMethod("inflate",
                                LayoutInflater.class, ViewGroup.class, boolean.class);
                        // Passing false keeps the root unattached to the parent; setContentView or
                        // the fragment manager adds it.
                        return (VB) inflate.invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot inflate " + argument, e);
                    }
                }
            }
        }
        throw new IllegalStateException(screen.getName() + " names no ViewBinding type argument");
    }
}
