/*
 * Stand-in for the second entry point of the string-hiding tool's runtime (see Decoder); it hands
 * each call on to Decoder.decode.
 */
package u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc;

public class u2bdu2c9u2c9u2beu674ufe73 {
    public static String ᵎˎˈᐧʼʼˋـﾞʾˎᵎﹶᴵﹳˋᐧᐧˏﹶ(String data, String key) {
        return Decoder.decode(data, key);
    }
}
