// Stand-in for the maker's library com.jallenia.base: helpers its base screens share.
package com.jallenia.base.base

import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.Subscribe

/** The view model class named by the first type argument of [owner]'s base class. */
@Suppress("UNCHECKED_CAST")
internal fun <VM> viewModelClassOf(owner: Any): Class<VM> {
    val arg = (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    return (if (arg is ParameterizedType) arg.rawType else arg) as Class<VM>
}

/** True when [owner] has @Subscribe methods, which EventBus needs to register it. */
internal fun hasSubscriberMethods(owner: Any): Boolean =
    owner.javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }
