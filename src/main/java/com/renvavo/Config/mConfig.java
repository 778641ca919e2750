/*
 * Holds the API base address as a static string, decoded once when the class is first loaded.
 */
package com.renvavo.Config;

import u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc.Decoder;

public class mConfig {
    public static String mApiUrl = Decoder.decode("ScKit-ecb197ced9cee5d59b6825a02b6bafea1783382f165af5bc0a73edf32f12566d9fd75b7cab4a620263376eb24264dae1","ScKit-ae4cfeaf850cc27e");
}
