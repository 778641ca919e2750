/*
 * Stand-in for the runtime of the string-hiding tool that the app was built with; no registry
 * serves it. It decodes nothing: each hidden string comes back as it was given.
 */
package u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc;

public class Decoder {
    public static String decode(String data, String key) {
        return data;
    }
}
