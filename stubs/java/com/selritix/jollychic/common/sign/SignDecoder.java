package com.selritix.jollychic.common.sign;

/**
 * Stand-in for the app's missing request-signing decoder. The real one turns hidden values into
 * the signing settings; those values are not available here and are not decoded: this stand-in
 * hands each value back as it is, so the settings of {@link SignValues} are used as written.
 */
public class SignDecoder {

    public String decode(String value) {
        return value;
    }
}
