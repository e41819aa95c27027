/*
 * Does the same three-state single-run step as CoroutineRunner, but on g_2, and passes only the
 * completion up without storing a context.
 */
package app.coroutine;

import b8.d_2;

import d8.g_2;

import i8.p_2;

import app.util.u_2;

import ads.iy1;

public final class SuspendLambdaRunner extends g_2 {

    public SuspendLambdaRunner(d_2 completion, p_2 block, Object receiver) {
        super(completion);
        this.completion = completion;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public Object g(Object result) {
        // The first call returns block.o's value directly. The second marks completion and returns
        // result, and a third call throws IllegalStateException.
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
    public final p_2 block;
    public final Object receiver;
}
