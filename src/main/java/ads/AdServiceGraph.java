/*
 * Builds a fixed graph of my1-typed stages in the constructor. Each stage is made from the
 * constructor inputs (dependencies, settings, model, clock, context) and from stages assigned
 * earlier. Groups of stages and settings are collected into u3.ky1 pairs of lists, which are then
 * passed to factory calls such as u3.t30.a and u3.u30.a. A dy1 registry is handed to several
 * stages before it has a target, and is then bound through dy1.a to the stage built from u3.qg0.
 * getPipeline reads that binding back, so it depends on the constructor having finished.
 */
package ads;

import java.util.Arrays;
import java.util.Collections;

/**
 * Every field is final and assigned exactly once in the constructor, and none is reassigned
 * afterwards.
 */
public final class AdServiceGraph extends vg0 {
    public final my1 stageX;
    public final my1 stageY;
    public final my1 stageZ;
    public final my1 signalsProvider;
    public final my1 stageA;
    /**
     * Built once with the argument 3. The same instance is passed to stageI, stageZ0 and stageE1.
     */
    public final pf taskQueue;
    public final e80 context;
    public final y30 settings;
    public final c40 dependencies;
    public final my1 stageC;
    public final my1 stageD;
    public final my1 stageE;
    public final my1 stageF;
    public final my1 stageG;
    public final my1 stageH;
    public final my1 stageI;
    public final my1 stageJ;
    public final my1 stageK;
    public final my1 stageL;
    public final my1 stageM;
    public final my1 stageN;
    public final my1 stageO;
    public final my1 stageP;
    public final my1 stageQ;
    public final my1 stageR;
    public final my1 stageS;
    public final my1 stageT;
    public final my1 stageU;
    public final my1 stageV;
    public final my1 stageW;
    public final my1 stageY2;
    public final my1 stageB;
    // Delegate provider: handed to factories first, bound once the graph is complete.
    public final my1 registry;
    public final my1 stageX2;
    public final my1 stageY3;
    public final my1 stageZ2;
    public final my1 stageA0;
    public final my1 stageC0;
    public final my1 stageB0;
    public final my1 stageD0;
    public final my1 stageE1;
    public final my1 stageE0;
    public final my1 stageF0;
    public final my1 stageG1;
    public final my1 stageG0;
    public final my1 stageI0;
    public final my1 stageH0;
    public final my1 stageJ0;
    public final my1 stageK0;
    public final my1 stageM0;
    public final my1 stageL0;
    public final my1 stageN0;
    public final my1 stageP0;
    public final my1 stageO0;
    public final my1 stageD1;
    public final my1 stageR0;
    public final my1 stageQ0;
    public final my1 stageQ1;
    public final my1 stageS0;
    public final my1 stageT0;
    public final my1 stageU0;
    public final my1 stageV0;
    public final my1 stageW0;
    public final my1 stageF2;
    public final my1 stageD2;
    public final my1 stageE2;
    public final my1 stageG2;
    public final my1 stageH2;
    public final my1 stageI2;
    public final my1 stageJ2;
    public final my1 stageK2;
    public final my1 stageL2;
    public final my1 stageM2;
    public final my1 stageX0;
    public final my1 stageN2;
    public final my1 stageX1;
    public final my1 stageZ0;
    public final my1 stageY0;
    public final my1 stageA1;
    public final my1 stageI1;
    public final my1 stageZ1;
    public final my1 stageB2;
    public final my1 stageB1;
    public final my1 stageC1;
    public final my1 stageU1;
    public final my1 stageO1;
    public final my1 stageN1;
    public final my1 stageP1;
    public final my1 stageT2;
    public final my1 stageV2;
    public final my1 stageU2;
    public final my1 stageW1;
    public final my1 stageR1;
    public final my1 stageS1;
    public final my1 stageV1;
    public final my1 stageF1;
    public final my1 stageK1;
    public final my1 stageL1;
    public final my1 stageM1;
    public final my1 stageW2;
    public final my1 stageO2;
    public final my1 stageP2;
    public final my1 stageQ2;
    public final my1 stageS2;
    public final my1 stageR2;
    public final my1 stageA2;
    public final my1 stageC2;
    public final my1 stageT1;
    /**
     * Feeds stageQ and stageR (u3.ch0 with 1 and 0), stageN0 (u3.fh0) and stageS2 (u3.eh0).
     */
    public final w60 clock;
    public final my1 stageH1;
    public final my1 stageJ1;


    /**
     * The assignment order follows the data dependencies between stages. Java rejects reading a
     * blank final field by simple name before it is assigned, so a line cannot move above the
     * lines that assign the fields it reads.
     */
    public AdServiceGraph(c40 dependencies,
                   y30 settings,
                   o51 model,
                   w60 clock,
                   e80 context) {
        this.dependencies = dependencies;
        this.settings = settings;
        this.taskQueue = new pf(3);
        this.clock = clock;
        this.context = context;

        // Assigned first because it depends only on dependencies.C0, and stageE and stageF read
        // it.
        this.signalsProvider = ey1.c(new b3.o_2(dependencies.C0, 13));
        this.stageX = new t80(model);
        this.stageY = new u3.gg0(context);
        // stageX and stageY are plain wrappers of model and context, and stageZ combines the two;
        // stageA, stageB and stageC build on top of stageZ.
        this.stageZ = ey1.c(new u3.g30(stageX, stageY, 7));
        this.stageA = new u3.hg0(context, stageZ);
        this.stageB = ey1.c(new u3.fg0(context, stageA, 0));
        this.stageC = ey1.c(new b3.g_2(dependencies.i, stageB, u3.ag0.a, 5));
        this.stageD = u3.x30.a(dependencies.h, stageC, 0);
        this.stageE = ey1.c(new b3.g_2(stageC, signalsProvider, u3.x61.a, 3));
        this.stageF = ey1.c(new u3.k60(signalsProvider, stageD, dependencies.p, stageE, dependencies.r, 0));
        this.stageG = u3.v30.a(stageF, u3.y61.a, stageB, 6);
        this.stageH = ey1.c(new b3.g_2(settings.K, stageX, dependencies.B0, 18));
        this.stageI = ey1.c(new u3.j90(taskQueue, stageH, 1));
        // The first list holds stageI alone, and the second holds settings.D2, settings.E2 and
        // stageG.
        this.stageJ = new u3.ky1(Collections.singletonList(stageI), Arrays.asList(settings.D2, settings.E2, stageG));
        // The cast recovers the u3.ky1 type that the my1 field declaration hides. The same cast
        // appears at every t30.a and u30.a call below.
        this.stageK = u3.t30.a((u3.ky1) stageJ, 21);
        this.stageL = ey1.c(u3.oc0.a);
        this.stageM = u3.w30.a(stageL, dependencies.p, 3);
        this.stageN = new u3.w80(model);
        this.stageO = new u3.v80(model);
        this.stageP = ey1.c(new u3.k60(dependencies.Y, dependencies.Z, stageX, stageO, settings.e, 15));
        this.stageQ = new u3.ch0(clock, 1);
        this.stageR = new u3.ch0(clock, 0);
        // The widest stage; it takes inputs from dependencies, settings, stageN, stageX, stageP,
        // stageQ and stageR. stageT, stageA0, stageM0, stageA1 and stageO1 all wrap it together
        // with u3.y61.a, differing in class and trailing number.
        this.stageS = ey1.c(new u3.c60(dependencies.h, u3.y61.a, dependencies.p, dependencies.n, stageN, stageX, settings.t1, stageP, stageQ, stageR, dependencies.W, settings.I1, dependencies.u0, settings.e, settings.I2));
        this.stageT = new u3.uw(stageS, u3.y61.a, 5);
        this.stageU = new u3.ky1(Arrays.asList(settings.F2, stageM, stageT), Arrays.asList(settings.G2, settings.H2));
        this.stageV = u3.t30.a((u3.ky1) stageU, 22);
        this.stageW = ey1.c(new u3.bg0(dependencies.h, dependencies.t0, dependencies.a0, stageN, stageX, dependencies.Y, 3));
        this.stageX2 = ey1.c(new u3.nj0(dependencies.h, dependencies.t0, stageN, stageX, dependencies.Y, dependencies.o, settings.j, 3));
        // stageY2, stageE0, stageK1 and stageR1 are all u3.v30.a over stageW and stageX2. They
        // differ only in the trailing number (15, 16, 14, 13), so each number must stay with its
        // field.
        this.stageY2 = u3.v30.a(stageW, u3.y61.a, stageX2, 15);
        this.stageZ2 = u3.x30.a(stageL, dependencies.p, 4);
        this.stageA0 = new u3.g30(stageS, u3.y61.a, 1);
        this.stageB0 = new u3.ky1(Arrays.asList(settings.J2, settings.K2, stageY2, stageZ2, stageA0), Arrays.asList(settings.L2, settings.M2));
        this.stageC0 = u3.t30.a((u3.ky1) stageB0, 19);
        // stageG (6), stageD0 (4) and stageB2 (7) likewise share stageF and stageB and differ only
        // in the trailing number.
        this.stageD0 = u3.v30.a(stageF, u3.y61.a, stageB, 4);
        this.stageE0 = u3.v30.a(stageW, u3.y61.a, stageX2, 16);
        // stageF0 (x30) and stageG0 (w30) take the same inputs, stageL, dependencies.p and 5, but
        // come from different factories.
        this.stageF0 = u3.x30.a(stageL, dependencies.p, 5);
        this.stageG0 = u3.w30.a(stageL, dependencies.p, 5);
        this.stageH0 = ey1.c(u3.dh0.a);
        this.stageI0 = new u3.uw(stageH0, u3.y61.a, 11);
        this.stageJ0 = new u3.ky1(Arrays.asList(stageG0, stageI0), Arrays.asList(settings.R2));
        this.stageK0 = ey1.c(new u3.h60(stageJ0, stageX, 6));
        this.stageL0 = new u3.uw(stageK0, u3.y61.a, 3);
        this.stageM0 = new u3.g30(stageS, u3.y61.a, 2);
        this.stageN0 = new u3.fh0(clock);
        this.stageO0 = ey1.c(new u3.uw(stageN0, stageA, 12));
        this.stageP0 = new u3.fg0(context, stageO0, 1);
        // The largest group. Its second list mixes settings.P2 and settings.Q2 with the stage
        // stageD0, rather than holding settings alone.
        this.stageQ0 = new u3.ky1(Arrays.asList(settings.N2, settings.O2, stageE0, stageF0, stageL0, stageM0, stageP0), Arrays.asList(settings.P2, settings.Q2, stageD0));
        this.stageR0 = u3.t30.a((u3.ky1) stageQ0, 20);
        this.stageS0 = ey1.c(new u3.h60(stageX, dependencies.Z, 7));
        this.stageT0 = new u3.h60(stageS0, u3.y61.a, 2);
        this.stageU0 = new u3.ky1(Collections.singletonList(stageT0), Collections.singletonList(settings.S2));
        this.stageV0 = u3.u30.a((u3.ky1) stageU0, 3);
        this.stageW0 = u3.hw.a(stageL, dependencies.p, 9);
        this.stageX0 = new u3.ky1(Collections.singletonList(stageW0), Collections.singletonList(settings.T2));
        this.stageY0 = u3.u30.a((u3.ky1) stageX0, 2);
        this.stageZ0 = ey1.c(new u3.i30(taskQueue, stageH));
        this.stageA1 = new u3.uw(stageS, u3.y61.a, 6);
        this.stageB1 = new u3.ky1(Arrays.asList(settings.U2, settings.V2, settings.W2, settings.a3, stageZ0, stageA1), Arrays.asList(settings.X2, settings.Y2, settings.Z2));
        this.stageC1 = u3.t30.a((u3.ky1) stageB1, 23);
        this.stageD1 = ey1.c(new b3.o_2(stageV, 17));
        this.stageE1 = new u3.j90(taskQueue, stageD1, 0);
        this.stageF1 = u3.hw.a(stageL, dependencies.p, 8);
        this.stageG1 = new u3.ky1(Arrays.asList(stageE1, stageF1), Collections.singletonList(settings.f3));
        this.stageH1 = u3.t30.a((u3.ky1) stageG1, 26);
        // The first list is empty, so this group carries only settings.g3.
        this.stageI1 = new u3.ky1(Collections.emptyList(), Collections.singletonList(settings.g3));
        this.stageJ1 = ey1.c(new u3.ze0(stageI1));
        this.stageK1 = u3.v30.a(stageW, u3.y61.a, stageX2, 14);
        // Here the second list is empty; stageS1 below has the same shape.
        this.stageL1 = new u3.ky1(Collections.singletonList(stageK1), Collections.emptyList());
        this.stageM1 = u3.t30.a((u3.ky1) stageL1, 28);
        this.stageN1 = u3.hw.a(stageL, dependencies.p, 7);
        this.stageO1 = new u3.h60(stageS, u3.y61.a, 3);
        this.stageP1 = new u3.ky1(Arrays.asList(stageN1, stageO1), Collections.singletonList(settings.h3));
        this.stageQ1 = new u3.qa0(stageP1);
        this.stageR1 = u3.v30.a(stageW, u3.y61.a, stageX2, 13);
        this.stageS1 = new u3.ky1(Collections.singletonList(stageR1), Collections.emptyList());
        this.stageT1 = ey1.c(new u3.hh(stageQ1, stageS1, u3.y61.a, dependencies.n, 5));
        this.stageU1 = new u3.u80(model);
        this.stageV1 = new u3.ca0(stageX, stageU1, settings.V, stageO, settings.f);
        this.stageW1 = new u3.ky1(Collections.singletonList(settings.k3), Collections.singletonList(settings.j3));
        this.stageX1 = new u3.kb0(stageW1);
        // Combines stageK and stageC1, the results of two grouped lists, with stageV1 and stageX1.
        // The qg0 stage bound into the registry later consumes it.
        this.stageY3 = new u3.i90(stageN, stageX, stageK, stageC1, settings.i3, stageV1, stageL, stageX1);
        this.stageZ1 = new u3.jg0(context);
        this.stageA2 = ey1.c(new u3.g30(stageZ1, dependencies.r, 8));
        this.stageB2 = u3.v30.a(stageF, u3.y61.a, stageB, 7);
        this.stageC2 = new u3.ky1(Collections.emptyList(), Arrays.asList(settings.l3, stageB2));
        this.stageD2 = ey1.c(new b3.g_2(settings.K, stageC2, stageX, 19));
        // Gathers the grouped results stageR0, stageC0 and stageY0 with stageF, stageA2 and
        // stageD2. stageF2 wraps this stage, and stageI2 and the qg0 stage depend on stageF2.
        this.stageE2 = ey1.c(new u3.eg0(settings.K, settings.q0, stageY, stageZ1, stageN0, dependencies.W, stageR0, stageC0, stageY0, stageX, dependencies.i, settings.d, stageF, stageA2, dependencies.r, stageD2, dependencies.Z, settings.e));
        this.stageF2 = new u3.ig0(context, stageE2);
        this.stageG2 = ey1.c(new u3.uw(dependencies.i, u3.ag0.a, 10));
        this.stageH2 = ey1.c(new u3.hh(stageG2, dependencies.p, settings.K, dependencies.r, 7));
        this.stageI2 = new u3.hh(settings.K1, stageZ1, stageH2, stageF2, 8);
        this.stageJ2 = new u3.g30(settings.K1, stageZ1, 9);
        this.stageK2 = new u3.lg0(stageN0);
        this.stageL2 = ey1.c(new u3.gd0(stageK2, 9));
        this.stageM2 = new u3.jh0(dependencies.k0, settings.d, stageA, stageN0, stageI2, stageJ2, dependencies.p, u3.y61.a, stageL2);
        // Must exist before stageN2 through stageR2, which each take it as an argument. It is
        // bound only at the dy1.a call, after those five stages are built, because the qg0 stage
        // it is bound to takes them as inputs.
        final var registry = new dy1();
        this.registry = registry;
        this.stageN2 = ey1.c(new b3.g_2(stageU1, registry, stageN0, 23));
        this.stageO2 = ey1.c(new b3.g_2(stageU1, registry, stageN0, 22));
        this.stageP2 = ey1.c(new u3.hh(stageU1, registry, stageN0, dependencies.a0, 10));
        this.stageQ2 = ey1.c(new u3.g30(registry, stageN0, 10));
        this.stageR2 = ey1.c(new u3.hh(dependencies.h, stageN0, stageM2, registry, 9));
        this.stageS2 = new u3.eh0(clock, dependencies.h, settings.d);
        // Binds the registry. The bound stage reads stageY3, stageF2, stageM2, stageN2 to stageS2,
        // stageL2 and stageH0, so every one of them must already be assigned.
        dy1.a(registry, ey1.c(new u3.qg0(stageY3, dependencies.p, stageN0, stageF2, stageM2, stageA, settings.q0, stageN2, stageO2, stageP2, stageQ2, stageR2, stageS2, dependencies.W, dependencies.i, dependencies.h, stageL2, stageH0, dependencies.I0)));
        // stageT2 and stageW2 share stageC0, stageV, settings.o3, stageH1 and settings.e3, and
        // differ only in their trailing inputs.
        this.stageT2 = ey1.c(new u3.nj0(stageC0, stageV, settings.o3, stageH1, settings.e3, stageX, stageO, 0));
        this.stageU2 = ey1.c(new u3.g30(settings.K, stageX, 6));
        this.stageV2 = ey1.c(new b3.g_2(dependencies.p, stageH2, stageU2, 21));
        this.stageW2 = ey1.c(new u3.bg0(stageC0, stageV, settings.o3, stageH1, settings.e3, stageY0, 2));
    }

    @Override
    public pg0 getPipeline() {
        return (pg0) registry.b();
    }

    @Override
    public ya0 l() {
        throw null;
    }

    @Override
    public av0 q() {
        throw null;
    }

    @Override
    public ev0 r() {
        throw null;
    }
}
