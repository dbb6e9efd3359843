// Stand-in for the ConvenientBanner library's page click listener under its obfuscated name (com.bigkoo.convenientbanner).
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
