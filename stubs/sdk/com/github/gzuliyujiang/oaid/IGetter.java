// Stand-in for Android-OAID (gzuliyujiang): the answer of an OAID request.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
