// Stand-in for the maker's common library com.viterbi.common (not served by any registry): what every screen's presenter is.
package com.viterbi.common.base;

public interface BasePresenter {
}
