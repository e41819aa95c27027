/*
 * Runs a two-argument block once as a resumable step whose progress is kept in label: 0 means not
 * started, 1 means the block has been invoked, and 2 means completed.
 */
package app.coroutine;

import b8.d_2;
import b8.f_2;

import d8.c_2;

import i8.p_2;

import app.util.u_2;

import ads.iy1;

public final class CoroutineRunner extends c_2 {

    public CoroutineRunner(d_2 completion, f_2 context, p_2 block, Object receiver) {
        super(completion, context);
        this.completion = completion;
        this.context = context;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object g(Object result) {
        // Label is set to 1 before the block runs, so a re-entrant resume takes the completion
        // branch. That branch sets label to 2 and returns its argument unchanged; any later call
        // throws.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException("This coroutine had already completed".toString());
            }
            this.label = 2;
            iy1.l(result);
        } else {
            this.label = 1;
            iy1.l(result);
            p_2 block = this.block;
            u_2.a(block, 2);
            return ((p_2) block).o(this.receiver, this);
        }

        return result;
    }

    public int label;
    public final d_2 completion;
    public final f_2 context;
    public final p_2 block;
    public final Object receiver;
}
