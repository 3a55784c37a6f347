/*
 * An immutable pair holding a state code and the value that goes with it.
 */
package com.android.library.net.data;

/**
 * A request state change: the state code and its value.
 */
public class RequestState<A, B> {
    public final A state;
    public final B value;

    public RequestState(A state, B value) {
        this.state = state;
        this.value = value;
    }
}
