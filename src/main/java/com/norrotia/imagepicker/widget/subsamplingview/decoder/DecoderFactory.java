package com.norrotia.imagepicker.widget.subsamplingview.decoder;

import java.lang.reflect.InvocationTargetException;

/**
 * A factory for decoder instances.
 */
public interface DecoderFactory<T> {

    /**
     * create the decoder.
     * @return the decoder.
     */
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

}
