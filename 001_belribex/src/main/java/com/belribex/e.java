/*
 * Runs one step of a staged build on each call to run. A stage value and a count are read from the
 * Core. Utils.placeBlock is then called for a 5 by 5 floor below a base point and a ring at its
 * level, chests are placed at fixed counts, and the count less one is handed back. Other stages
 * call breakBlock on listed locations, play a sound and pass true to the Core. Every Core access
 * goes through a site$N helper that links a CallSite once from a handle$N bootstrap and a type$N
 * signature, caching it or its LinkageError in a numbered Linkage$ cell.
 */
package com.belribex;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.World;

import ru.briritia.tcc.tutils.TBlock;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TDesign;
import ru.briritia.tcc.utils.Utils;

/**
 * e keeps no counter of its own. Every value that changes between calls is read again, through
 * call sites that receive the Core, each time run executes, so one call performs one step and
 * repeated calls advance the build.
 */
final class e implements Runnable
{
    /**
     * Passed as the first argument to most site$N calls in run, so every read and hand-back there
     * concerns this one Core. It is assigned only in the constructor.
     */
    private Core a_2;
    // Lazily filled cache of resolved call sites, indexed per bootstrap method
    private static transient volatile Object[] 㓓;
    
    /**
     * A null Core is stored as it is; it first reaches the call-site targets when run executes.
     */
    e(final Core a_2) {
        this.a_2 = a_2;
    }
    
    /**
     * The stage value picks the branch: 0 for building, anything else for the finishing branch.
     * Each building stage fires only on the call where the count equals its value. The floor and
     * ring stages test 100 down to 40 and the chest steps test 30 down to 0, so the two sets never
     * share a value, and at most one of each runs per call.
     */
    public final void run() {
        // site$1 reads an Integer from the Core through the handle$1 call site and site$0 turns it
        // into an int through a handle$0 site. 0 selects the building steps below. site$335 and
        // site$349 read the same handle$1 value in the else branch.
        if (site$0(site$1(a_2)) == 0) {
            // site$3 reads the count through handle$2, the same source as every other count read
            // in this method, and site$2 converts it to int. 100 is the highest value any stage
            // tests.
            if (site$2(site$3(a_2)) == 100) {
                // One block under the base point. The handle$4, handle$5 and handle$6 ints are
                // passed in the order the Location constructors below use for x, y and z, and y is
                // lowered by one. Example: base (10, 64, -3) gives the CENTER block at (10, 63,
                // -3). The trailing true is the same in every placeBlock call here.
                Utils.placeBlock(site$4(a_2), site$5(a_2), site$6(a_2) - 1, site$7(a_2), site$8(a_2).CENTER, true);
            }
            // Count 85 places four blocks on the x axis. NEARCENTER goes at x-1 and x+1 and
            // AVERAGE at x-2 and x+2. With base (10, 64, -3) they land at (9, 63, -3), (11, 63,
            // -3), (8, 63, -3) and (12, 63, -3).
            if (site$9(site$10(a_2)) == 85) {
                // Each argument is read afresh through its own helper (site$11 to site$15 here),
                // so each has its own cached cell even where it reads the same value as the
                // neighbouring call.
                Utils.placeBlock(site$11(a_2), site$12(a_2) - 1, site$13(a_2) - 1, site$14(a_2), site$15(a_2).NEARCENTER, true);
                Utils.placeBlock(site$16(a_2), site$17(a_2) + 1, site$18(a_2) - 1, site$19(a_2), site$20(a_2).NEARCENTER, true);
                Utils.placeBlock(site$21(a_2), site$22(a_2) - 2, site$23(a_2) - 1, site$24(a_2), site$25(a_2).AVERAGE, true);
                Utils.placeBlock(site$26(a_2), site$27(a_2) + 2, site$28(a_2) - 1, site$29(a_2), site$30(a_2).AVERAGE, true);
            }
            // Count 80: NEARCENTER on the diagonal (x-1, z-1) and (x+1, z+1), and AROUND two out
            // in x keeping that z offset, at (x-2, z-1) and (x+2, z+1). Base (10, 64, -3) gives
            // (9, 63, -4), (11, 63, -2), (8, 63, -4) and (12, 63, -2).
            if (site$31(site$32(a_2)) == 80) {
                Utils.placeBlock(site$33(a_2), site$34(a_2) - 1, site$35(a_2) - 1, site$36(a_2) - 1, site$37(a_2).NEARCENTER, true);
                Utils.placeBlock(site$38(a_2), site$39(a_2) + 1, site$40(a_2) - 1, site$41(a_2) + 1, site$42(a_2).NEARCENTER, true);
                Utils.placeBlock(site$43(a_2), site$44(a_2) - 2, site$45(a_2) - 1, site$46(a_2) - 1, site$47(a_2).AROUND, true);
                Utils.placeBlock(site$48(a_2), site$49(a_2) + 2, site$50(a_2) - 1, site$51(a_2) + 1, site$52(a_2).AROUND, true);
            }
            // Count 75: NEARCENTER at (x, z-1) and (x, z+1), and AROUND on the far corners (x-2,
            // z-2) and (x+2, z+2). Base (10, 64, -3) gives (10, 63, -4), (10, 63, -2), (8, 63, -5)
            // and (12, 63, -1).
            if (site$53(site$54(a_2)) == 75) {
                Utils.placeBlock(site$55(a_2), site$56(a_2), site$57(a_2) - 1, site$58(a_2) - 1, site$59(a_2).NEARCENTER, true);
                Utils.placeBlock(site$60(a_2), site$61(a_2), site$62(a_2) - 1, site$63(a_2) + 1, site$64(a_2).NEARCENTER, true);
                Utils.placeBlock(site$65(a_2), site$66(a_2) - 2, site$67(a_2) - 1, site$68(a_2) - 2, site$69(a_2).AROUND, true);
                Utils.placeBlock(site$70(a_2), site$71(a_2) + 2, site$72(a_2) - 1, site$73(a_2) + 2, site$74(a_2).AROUND, true);
            }
            // Count 70: NEARCENTER on the other diagonal, (x+1, z-1) and (x-1, z+1), and AROUND at
            // (x-1, z-2) and (x+1, z+2). With the NEARCENTER blocks of counts 85, 80 and 75, all
            // eight positions at distance one around the centre now have NEARCENTER.
            if (site$75(site$76(a_2)) == 70) {
                Utils.placeBlock(site$77(a_2), site$78(a_2) + 1, site$79(a_2) - 1, site$80(a_2) - 1, site$81(a_2).NEARCENTER, true);
                Utils.placeBlock(site$82(a_2), site$83(a_2) - 1, site$84(a_2) - 1, site$85(a_2) + 1, site$86(a_2).NEARCENTER, true);
                Utils.placeBlock(site$87(a_2), site$88(a_2) - 1, site$89(a_2) - 1, site$90(a_2) - 2, site$91(a_2).AROUND, true);
                Utils.placeBlock(site$92(a_2), site$93(a_2) + 1, site$94(a_2) - 1, site$95(a_2) + 2, site$96(a_2).AROUND, true);
            }
            // Count 65: AVERAGE at (x, z+2) and (x, z-2). Together with the AVERAGE pair from
            // count 85, these make the four axis points at distance two.
            if (site$97(site$98(a_2)) == 65) {
                Utils.placeBlock(site$99(a_2), site$100(a_2), site$101(a_2) - 1, site$102(a_2) + 2, site$103(a_2).AVERAGE, true);
                Utils.placeBlock(site$104(a_2), site$105(a_2), site$106(a_2) - 1, site$107(a_2) - 2, site$108(a_2).AVERAGE, true);
            }
            // Count 60: AROUND at (x-1, z+2) and (x+1, z-2); base (10, 64, -3) gives (9, 63, -1)
            // and (11, 63, -5).
            if (site$109(site$110(a_2)) == 60) {
                Utils.placeBlock(site$111(a_2), site$112(a_2) - 1, site$113(a_2) - 1, site$114(a_2) + 2, site$115(a_2).AROUND, true);
                Utils.placeBlock(site$116(a_2), site$117(a_2) + 1, site$118(a_2) - 1, site$119(a_2) - 2, site$120(a_2).AROUND, true);
            }
            // Count 55: AROUND at the remaining corners (x-2, z+2) and (x+2, z-2). With count 75,
            // all four corners of the floor are set.
            if (site$121(site$122(a_2)) == 55) {
                Utils.placeBlock(site$123(a_2), site$124(a_2) - 2, site$125(a_2) - 1, site$126(a_2) + 2, site$127(a_2).AROUND, true);
                Utils.placeBlock(site$128(a_2), site$129(a_2) + 2, site$130(a_2) - 1, site$131(a_2) - 2, site$132(a_2).AROUND, true);
            }
            // Count 50: AROUND at (x-2, z+1) and (x+2, z-1). After this stage each of the 25
            // positions of the 5 by 5 floor at y-1 has had exactly one placeBlock call: one
            // CENTER, eight NEARCENTER, four AVERAGE and twelve AROUND.
            if (site$133(site$134(a_2)) == 50) {
                Utils.placeBlock(site$135(a_2), site$136(a_2) - 2, site$137(a_2) - 1, site$138(a_2) + 1, site$139(a_2).AROUND, true);
                Utils.placeBlock(site$140(a_2), site$141(a_2) + 2, site$142(a_2) - 1, site$143(a_2) - 1, site$144(a_2).AROUND, true);
            }
            // Count 45 moves up to the base level y and puts BORDER blocks on the four corners
            // (x±2, z±2), directly above the AROUND corners from counts 75 and 55. Base (10, 64,
            // -3) gives (12, 64, -1), (12, 64, -5), (8, 64, -1) and (8, 64, -5).
            if (site$145(site$146(a_2)) == 45) {
                Utils.placeBlock(site$147(a_2), site$148(a_2) + 2, site$149(a_2), site$150(a_2) + 2, site$151(a_2).BORDER, true);
                Utils.placeBlock(site$152(a_2), site$153(a_2) + 2, site$154(a_2), site$155(a_2) - 2, site$156(a_2).BORDER, true);
                Utils.placeBlock(site$157(a_2), site$158(a_2) - 2, site$159(a_2), site$160(a_2) + 2, site$161(a_2).BORDER, true);
                Utils.placeBlock(site$162(a_2), site$163(a_2) - 2, site$164(a_2), site$165(a_2) - 2, site$166(a_2).BORDER, true);
            }
            // Count 40 fills the other eight outer-ring positions at base level, (x±2, z±1) and
            // (x±1, z±2), with BORDER. That leaves only the axis points (x±2, z) and (x, z±2)
            // open. When the design's BORDER_ONE is true this stage is skipped and the ring keeps
            // only the four corners. site$169 is read only when the count is 40, because && stops
            // on a false first test.
            if (site$167(site$168(a_2)) == 40 && !site$169(a_2).BORDER_ONE) {
                Utils.placeBlock(site$170(a_2), site$171(a_2) + 2, site$172(a_2), site$173(a_2) + 1, site$174(a_2).BORDER, true);
                Utils.placeBlock(site$175(a_2), site$176(a_2) + 2, site$177(a_2), site$178(a_2) - 1, site$179(a_2).BORDER, true);
                Utils.placeBlock(site$180(a_2), site$181(a_2) - 2, site$182(a_2), site$183(a_2) + 1, site$184(a_2).BORDER, true);
                Utils.placeBlock(site$185(a_2), site$186(a_2) - 2, site$187(a_2), site$188(a_2) - 1, site$189(a_2).BORDER, true);
                Utils.placeBlock(site$190(a_2), site$191(a_2) + 1, site$192(a_2), site$193(a_2) + 2, site$194(a_2).BORDER, true);
                Utils.placeBlock(site$195(a_2), site$196(a_2) + 1, site$197(a_2), site$198(a_2) - 2, site$199(a_2).BORDER, true);
                Utils.placeBlock(site$200(a_2), site$201(a_2) - 1, site$202(a_2), site$203(a_2) + 2, site$204(a_2).BORDER, true);
                Utils.placeBlock(site$205(a_2), site$206(a_2) - 1, site$207(a_2), site$208(a_2) - 2, site$209(a_2).BORDER, true);
            }
            // SETTINGS_ISCHESTONE picks one of two chest layouts. If true, one chest goes on the
            // base point at count 20. If false, four chests go two blocks out on the axes at
            // separate counts. In each layout an else-if chain compares SETTINGS_CHESTCREATIONMODE
            // with three StringCipher.decrypt results through (String, String) boolean call sites,
            // and only the first match runs. No match places no chest.
            if (site$210(a_2).SETTINGS_ISCHESTONE) {
                // First mode of the single-chest layout. The mode string goes first and the
                // decrypt result second, the same order as in all six comparisons.
                if (site$211(site$212(a_2).SETTINGS_CHESTCREATIONMODE, StringCipher.decrypt(""))) {
                    if (site$213(site$214(a_2)) == 20) {
                        // Passes the Core, the base Location, the int 15 and the byte 4 to the
                        // handle$10 site. Its type$8 signature, (Core, Location, int, byte) void,
                        // must match these static argument types exactly or invokeExact rejects
                        // the call.
                        site$215(a_2, new Location(site$216(a_2), site$217(a_2), site$218(a_2), site$219(a_2)), 15, (byte)4);
                    }
                }
                else if (site$220(site$221(a_2).SETTINGS_CHESTCREATIONMODE, StringCipher.decrypt(""))) {
                    if (site$222(site$223(a_2)) == 20) {
                        // Second mode: the handle$11 site takes the same arguments without the
                        // int, matching type$9 (Core, Location, byte) void.
                        site$224(a_2, new Location(site$225(a_2), site$226(a_2), site$227(a_2), site$228(a_2)), (byte)4);
                    }
                }
                else if (site$229(site$230(a_2).SETTINGS_CHESTCREATIONMODE, StringCipher.decrypt(""))) {
                    if (site$231(site$232(a_2)) == 20) {
                        // Third mode builds the Location once and keeps it in a local, so the
                        // chest call and the lightning effect both use the same object.
                        final Location location = new Location(site$233(a_2), site$234(a_2), site$235(a_2), site$236(a_2));
                        site$237(a_2, location, (byte)4);
                        // The World comes from the Location just built, that is, from the handle$3
                        // site read in site$233.
                        location.getWorld().strikeLightningEffect(location);
                    }
                }
            }
            else if (site$238(site$239(a_2).SETTINGS_CHESTCREATIONMODE, StringCipher.decrypt(""))) {
                if (site$240(site$241(a_2)) == 30) {
                    // Example: base (10, 64, -3) gives (12, 64, -3) at count 30, then (10, 64,
                    // -1), (8, 64, -3) and (10, 64, -5) at counts 25, 20 and 15.
                    site$242(a_2, new Location(site$243(a_2), site$244(a_2) + 2, site$245(a_2), site$246(a_2)), 15, (byte)4);
                }
                if (site$247(site$248(a_2)) == 25) {
                    site$249(a_2, new Location(site$250(a_2), site$251(a_2), site$252(a_2), site$253(a_2) + 2), 15, (byte)6);
                }
                if (site$254(site$255(a_2)) == 20) {
                    site$256(a_2, new Location(site$257(a_2), site$258(a_2) - 2, site$259(a_2), site$260(a_2)), 15, (byte)5);
                }
                if (site$261(site$262(a_2)) == 15) {
                    site$263(a_2, new Location(site$264(a_2), site$265(a_2), site$266(a_2), site$267(a_2) - 2), 15, (byte)3);
                }
            }
            else if (site$268(site$269(a_2).SETTINGS_CHESTCREATIONMODE, StringCipher.decrypt(""))) {
                if (site$270(site$271(a_2)) == 30) {
                    site$272(a_2, new Location(site$273(a_2), site$274(a_2) + 2, site$275(a_2), site$276(a_2)), (byte)4);
                }
                if (site$277(site$278(a_2)) == 20) {
                    site$279(a_2, new Location(site$280(a_2), site$281(a_2), site$282(a_2), site$283(a_2) + 2), (byte)6);
                }
                if (site$284(site$285(a_2)) == 10) {
                    site$286(a_2, new Location(site$287(a_2), site$288(a_2) - 2, site$289(a_2), site$290(a_2)), (byte)5);
                }
                if (site$291(site$292(a_2)) == 0) {
                    site$293(a_2, new Location(site$294(a_2), site$295(a_2), site$296(a_2), site$297(a_2) - 2), (byte)3);
                }
            }
            else if (site$298(site$299(a_2).SETTINGS_CHESTCREATIONMODE, StringCipher.decrypt(""))) {
                if (site$300(site$301(a_2)) == 30) {
                    // location2 is declared afresh in each if block, so each strike uses the
                    // Location built in its own block.
                    final Location location2 = new Location(site$302(a_2), site$303(a_2) + 2, site$304(a_2), site$305(a_2));
                    site$306(a_2, location2, (byte)4);
                    location2.getWorld().strikeLightningEffect(location2);
                }
                if (site$307(site$308(a_2)) == 20) {
                    final Location location2 = new Location(site$309(a_2), site$310(a_2), site$311(a_2), site$312(a_2) + 2);
                    site$313(a_2, location2, (byte)6);
                    location2.getWorld().strikeLightningEffect(location2);
                }
                if (site$314(site$315(a_2)) == 10) {
                    final Location location2 = new Location(site$316(a_2), site$317(a_2) - 2, site$318(a_2), site$319(a_2));
                    site$320(a_2, location2, (byte)5);
                    location2.getWorld().strikeLightningEffect(location2);
                }
                if (site$321(site$322(a_2)) == 0) {
                    final Location location2 = new Location(site$323(a_2), site$324(a_2), site$325(a_2), site$326(a_2) - 2);
                    site$327(a_2, location2, (byte)3);
                    location2.getWorld().strikeLightningEffect(location2);
                }
            }
            // Countdown. Unless the count reads -1, it is read again, converted to int, lowered by
            // one, boxed through the handle$14 site and passed with the Core to the handle$13
            // site. Example: a count of 0 gives 0 - 1 = -1. Once -1 is read, this step is skipped.
            if (site$328(site$329(a_2)) != -1) {
                // The count is read twice, once for the test and once for the arithmetic, through
                // separate sites (site$329 and site$333) that both use handle$2.
                site$330(a_2, site$331(site$332(site$333(a_2)) - 1));
            }
        }
        else {
            // Finishing branch. Stage 1 runs the clearing and countdown steps, stage 2 the sound
            // step, and any other non-zero value does nothing on this call.
            if (site$334(site$335(a_2)) == 1) {
                // At count 70 only, walks the List from the handle$15 site. It calls
                // TBlock.breakBlock(true) on each Location that the handle$16 List does not
                // contain. contains uses Location.equals, so a location is kept only if an equal
                // Location is in the second list. An empty first list breaks nothing.
                if (site$336(site$337(a_2)) == 70) {
                    // The cast to List<Location> is unchecked. An element of another type fails
                    // with ClassCastException when the loop assigns it to location3.
                    for (final Location location3 : (List<Location>) site$338(a_2)) {
                        // site$339 runs once per element, so the second list is fetched again for
                        // every location rather than once per loop.
                        if (!site$339(a_2).contains(location3)) {
                            new TBlock(location3).breakBlock(true);
                        }
                    }
                }
                // Second countdown. A count other than 0 is lowered by one and passed with the
                // Core to the handle$13 site, as in the building branch. At 0, the boxed value 2
                // goes instead to a different site, handle$17, with the same type$10 (Core,
                // Integer) Integer signature. Example: from 72, clearing happens on the call
                // reading 70 and the 2 is handed over on the call reading 0.
                if (site$340(site$341(a_2)) != 0) {
                    site$342(a_2, site$343(site$344(site$345(a_2)) - 1));
                }
                else {
                    site$346(a_2, site$347(2));
                }
            }
            else if (site$348(site$349(a_2)) == 2) {
                Utils.playSound(site$350(a_2), site$351(a_2).SOUNDONCHESTCREATION);
                site$352(a_2, true);
            }
        }
    }
    
    /**
     * Bootstrap with the (Object, String, MethodType) Object shape of type$0; its first two
     * arguments are not used. On the first call it resolves a static method, by class and method
     * names from StringCipher.decrypt, with exactly the requested type. It wraps that in a
     * ConstantCallSite kept in slot 12 of 㓓. Later calls return that same site whatever type they
     * request, so each bootstrap must always be asked for one type.
     */
    private static Object 찝(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // The array is created by whichever bootstrap of this group runs first, and every method
        // repeats the check, so call order does not matter.
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        // asType with the type the method was found under changes nothing, so the site's target
        // type equals the requested type, which Linkage$.site checks. ClassNotFoundException and
        // lookup failures propagate to Linkage$.site, which wraps them in BootstrapMethodError.
        if (㓓[12] == null) {
            㓓[12] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""), type).asType(type));
        }
        // The twelve bootstraps using 㓓 and the eight using callSites hold the slot numbers 0 to
        // 19 between them, each number exactly once.
        return 㓓[12];
    }
    
    /**
     * Same as the bootstrap above, but it owns slot 16 of 㓓.
     */
    private static Object 旊(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        if (㓓[16] == null) {
            㓓[16] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""), type).asType(type));
        }
        return 㓓[16];
    }
    
    /**
     * Resolves an instance method instead. findVirtual gets the requested type without its first
     * parameter, because the receiver arrives as that first argument, and asType restores the full
     * requested type. Example: a requested (Core) int looks up a no-argument int method on the
     * named class. Owns slot 3.
     */
    private static Object 삐(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        if (㓓[3] == null) {
            㓓[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return 㓓[3];
    }
    
    /**
     * Static variant owning slot 5 of 㓓.
     */
    private static Object 䠔(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        if (㓓[5] == null) {
            㓓[5] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""), type).asType(type));
        }
        return 㓓[5];
    }
    
    /**
     * Static variant owning slot 10 of 㓓.
     */
    private static Object 㙝(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        if (㓓[10] == null) {
            㓓[10] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""), type).asType(type));
        }
        return 㓓[10];
    }
    
    /**
     * Static variant owning slot 11 of 㓓.
     */
    private static Object ꉢ(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        if (㓓[11] == null) {
            㓓[11] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""), type).asType(type));
        }
        return 㓓[11];
    }
    
    /**
     * Static variant owning slot 13 of 㓓.
     */
    private static Object 閨(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        if (㓓[13] == null) {
            㓓[13] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""), type).asType(type));
        }
        return 㓓[13];
    }
    
    /**
     * Instance-method variant like the one at slot 3: the receiver parameter is dropped for
     * findVirtual and restored by asType. Owns slot 4.
     */
    private static Object 펬(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        if (㓓[4] == null) {
            㓓[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return 㓓[4];
    }
    
    /**
     * Static variant owning slot 1 of 㓓.
     */
    private static Object 苤(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        if (㓓[1] == null) {
            㓓[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""), type).asType(type));
        }
        return 㓓[1];
    }
    
    /**
     * Static variant owning slot 6 of 㓓.
     */
    private static Object 遲(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        if (㓓[6] == null) {
            㓓[6] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""), type).asType(type));
        }
        return 㓓[6];
    }
    
    /**
     * Static variant owning slot 9 of 㓓.
     */
    private static Object 阵(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        if (㓓[9] == null) {
            㓓[9] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""), type).asType(type));
        }
        return 㓓[9];
    }
    
    /**
     * Static variant owning slot 7 of 㓓.
     */
    private static Object ˈ(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException {
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        if (㓓[7] == null) {
            㓓[7] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""), type).asType(type));
        }
        return 㓓[7];
    }

   // Lazily created call sites, one slot per bootstrap method
   private static transient volatile Object[] callSites;

   // Bootstrap methods below are looked up by name through findStatic
   private static Object 쯔(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      // Same pattern on the callSites array. The new array is built in a local and then stored in
      // the volatile field. This method owns slot 2.
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      // The site is stored only when the slot is empty, so the first requested type stays bound to
      // slot 2.
      if (callSites[2] == null) {
         callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[2];
   }

   /**
    * Static variant owning slot 15 of callSites.
    */
   private static Object 谸(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[15] == null) {
         callSites[15] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[15];
   }

   /**
    * Static variant owning slot 8 of callSites.
    */
   private static Object 䕐(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[8] == null) {
         callSites[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[8];
   }

   /**
    * Static variant owning slot 19 of callSites, the highest slot of either array.
    */
   private static Object 뷻(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[19] == null) {
         callSites[19] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[19];
   }

   /**
    * Static variant owning slot 17 of callSites.
    */
   private static Object 곭(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[17] == null) {
         callSites[17] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[17];
   }

   /**
    * Static variant owning slot 0 of callSites.
    */
   private static Object 長(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[0];
   }

   /**
    * Static variant owning slot 14 of callSites.
    */
   private static Object ḉ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[14] == null) {
         callSites[14] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[14];
   }

   /**
    * Static variant owning slot 18 of callSites.
    */
   private static Object 餾(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[18] == null) {
         callSites[18] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[18];
   }

   /**
    * Cell 0: converts the stage Integer to int through a handle$0 site. Linking happens once per
    * cell; every later call goes straight to the cached CallSite's target.
    */
   private static int site$0(Integer value) {
      Linkage$ linked = Linkage$.cells.get(0);
      if (linked == null) {
         try {
            // The name literal is handed to the bootstrap, whose String argument goes unused. What
            // the site binds to depends only on the bootstrap handle and on type$1.
            linked = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1()), null);
         } catch (LinkageError error) {
            // A LinkageError, including one cached for handle$0 and thrown while evaluating the
            // argument, is stored in this cell, so every later call rethrows it without linking
            // again.
            linked = Linkage$.keep(0, (CallSite)null, error);
         }
      }

      try {
         // invokeExact needs the static types here, Integer in and int out, to equal type$1
         // exactly. A cached error thrown by get inside this try leaves through pass unchanged.
         return (int)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Resolves a static method of e with type$0's shape, the shape of all twenty bootstrap methods
    * above, and caches the MethodHandle in cell 1. The name literal alone tells the handle$N
    * lookups apart. handle$0 backs every Integer-to-int site in run.
    */
   private static MethodHandle handle$0() {
      Linkage$ linked = Linkage$.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(e.class, "", type$0()), null);
         } catch (ReflectiveOperationException error) {
            // A missing or inaccessible method becomes a LinkageError through Linkage$.failure.
            // The error is cached, so every site later linked through this handle fails with it.
            linked = Linkage$.keep(1, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(1, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * The bootstrap signature shared by all handle$N lookups. A new MethodType is built on every
    * call, but MethodType equality compares return and parameter types, so repeated builds match.
    */
   private static MethodType type$0() {
      Class[] parameters = new Class[]{Object.class, String.class, MethodType.class};
      return MethodType.methodType(Object.class, parameters);
   }

   /**
    * (Integer) int, the type of every site that turns a boxed count or stage value into an int.
    */
   private static MethodType type$1() {
      Class[] parameters = new Class[]{Integer.class};
      return MethodType.methodType(Integer.TYPE, parameters);
   }

   /**
    * Reads the stage value: cell 2, handle$1, type$2. handle$1 is used only here and by site$335
    * and site$349.
    */
   private static Integer site$1(Core core) {
      Linkage$ linked = Linkage$.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage$.keep(2, Linkage$.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(2, (CallSite)null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 3: bootstrap handle for the three stage reads.
    */
   private static MethodHandle handle$1() {
      Linkage$ linked = Linkage$.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage$.keep(3, MethodHandles.lookup().findStatic(e.class, "", type$0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(3, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(3, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (Core) Integer, shared by the stage reads (handle$1) and the count reads (handle$2). The two
    * are told apart only by their bootstrap handle.
    */
   private static MethodType type$2() {
      Class[] parameters = new Class[]{Core.class};
      return MethodType.methodType(Integer.class, parameters);
   }

   /**
    * Cell 4: converts the count from site$3 for the comparison with 100.
    */
   private static int site$2(Integer value) {
      Linkage$ linked = Linkage$.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage$.keep(4, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(4, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 5: first count read. handle$2 backs every count read in run, each in its own cell, and
    * each read is followed by an Integer-to-int site before comparing.
    */
   private static Integer site$3(Core core) {
      Linkage$ linked = Linkage$.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage$.keep(5, Linkage$.site(handle$2(), MethodHandles.lookup(), "", type$2()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(5, (CallSite)null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 6: bootstrap handle for all count reads and for the reads inside both countdowns.
    */
   private static MethodHandle handle$2() {
      Linkage$ linked = Linkage$.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage$.keep(6, MethodHandles.lookup().findStatic(e.class, "", type$0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(6, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(6, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Cell 7: reads a World with type$3 (Core) World through handle$3. Every placeBlock call and
    * every chest Location in run gets its World from a handle$3 site.
    */
   private static World site$4(Core core) {
      Linkage$ linked = Linkage$.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage$.keep(7, Linkage$.site(handle$3(), MethodHandles.lookup(), "", type$3()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(7, (CallSite)null, error);
         }
      }

      try {
         return (World)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 8: bootstrap handle for the World reads.
    */
   private static MethodHandle handle$3() {
      Linkage$ linked = Linkage$.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage$.keep(8, MethodHandles.lookup().findStatic(e.class, "", type$0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(8, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(8, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (Core) World; the cast in each World helper must name World exactly, to suit invokeExact.
    */
   private static MethodType type$3() {
      Class[] parameters = new Class[]{Core.class};
      return MethodType.methodType(World.class, parameters);
   }

   /**
    * Cell 9: first handle$4 read. That value fills the x position of every Location built in run
    * and the first coordinate argument of placeBlock.
    */
   private static int site$5(Core core) {
      Linkage$ linked = Linkage$.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage$.keep(9, Linkage$.site(handle$4(), MethodHandles.lookup(), "", type$4()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(9, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 10: bootstrap handle for the x reads.
    */
   private static MethodHandle handle$4() {
      Linkage$ linked = Linkage$.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage$.keep(10, MethodHandles.lookup().findStatic(e.class, "", type$0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(10, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(10, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (Core) int, shared by the three coordinate reads through handle$4, handle$5 and handle$6.
    * Swapping the handle in a helper would swap the axis it reads.
    */
   private static MethodType type$4() {
      Class[] parameters = new Class[]{Core.class};
      return MethodType.methodType(Integer.TYPE, parameters);
   }

   /**
    * Cell 11: y through handle$5. run lowers it by one for the floor and uses it as is for the
    * ring and chests.
    */
   private static int site$6(Core core) {
      Linkage$ linked = Linkage$.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage$.keep(11, Linkage$.site(handle$5(), MethodHandles.lookup(), "", type$4()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(11, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 12: bootstrap handle for the y reads.
    */
   private static MethodHandle handle$5() {
      Linkage$ linked = Linkage$.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage$.keep(12, MethodHandles.lookup().findStatic(e.class, "", type$0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(12, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(12, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Cell 13: z through handle$6.
    */
   private static int site$7(Core core) {
      Linkage$ linked = Linkage$.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage$.keep(13, Linkage$.site(handle$6(), MethodHandles.lookup(), "", type$4()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(13, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 14: bootstrap handle for the z reads.
    */
   private static MethodHandle handle$6() {
      Linkage$ linked = Linkage$.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage$.keep(14, MethodHandles.lookup().findStatic(e.class, "", type$0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(14, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(14, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Cell 15: TDesign through handle$7 with type$5; its CENTER field supplies the block at count
    * 100.
    */
   private static TDesign site$8(Core core) {
      Linkage$ linked = Linkage$.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage$.keep(15, Linkage$.site(handle$7(), MethodHandles.lookup(), "", type$5()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(15, (CallSite)null, error);
         }
      }

      try {
         return (TDesign)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 16: bootstrap handle for every TDesign read, including those for BORDER_ONE and
    * SOUNDONCHESTCREATION.
    */
   private static MethodHandle handle$7() {
      Linkage$ linked = Linkage$.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage$.keep(16, MethodHandles.lookup().findStatic(e.class, "", type$0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(16, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(16, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (Core) TDesign.
    */
   private static MethodType type$5() {
      Class[] parameters = new Class[]{Core.class};
      return MethodType.methodType(TDesign.class, parameters);
   }

   /**
    * Cell 17: Integer-to-int for the test against 85.
    */
   private static int site$9(Integer value) {
      Linkage$ linked = Linkage$.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage$.keep(17, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(17, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 18: count read for the test against 85.
    */
   private static Integer site$10(Core core) {
      Linkage$ linked = Linkage$.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage$.keep(18, Linkage$.site(handle$2(), MethodHandles.lookup(), "", type$2()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(18, (CallSite)null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cells 19 to 23 (site$11 to site$15) supply the World, x, y, z and design of the count-85
    * NEARCENTER block at x-1.
    */
   private static World site$11(Core core) {
      Linkage$ linked = Linkage$.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage$.keep(19, Linkage$.site(handle$3(), MethodHandles.lookup(), "", type$3()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(19, (CallSite)null, error);
         }
      }

      try {
         return (World)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 20: x for the block at x-1, so base x 10 yields 9.
    */
   private static int site$12(Core core) {
      Linkage$ linked = Linkage$.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage$.keep(20, Linkage$.site(handle$4(), MethodHandles.lookup(), "", type$4()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(20, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 21: y, lowered by one in run.
    */
   private static int site$13(Core core) {
      Linkage$ linked = Linkage$.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage$.keep(21, Linkage$.site(handle$5(), MethodHandles.lookup(), "", type$4()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(21, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 22: z, used unchanged for the count-85 blocks.
    */
   private static int site$14(Core core) {
      Linkage$ linked = Linkage$.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage$.keep(22, Linkage$.site(handle$6(), MethodHandles.lookup(), "", type$4()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(22, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 23: design for its NEARCENTER field.
    */
   private static TDesign site$15(Core core) {
      Linkage$ linked = Linkage$.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage$.keep(23, Linkage$.site(handle$7(), MethodHandles.lookup(), "", type$5()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(23, (CallSite)null, error);
         }
      }

      try {
         return (TDesign)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cells 24 to 28 (site$16 to site$20) feed the count-85 NEARCENTER block at x+1.
    */
   private static World site$16(Core core) {
      Linkage$ linked = Linkage$.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage$.keep(24, Linkage$.site(handle$3(), MethodHandles.lookup(), "", type$3()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(24, (CallSite)null, error);
         }
      }

      try {
         return (World)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 25: x, raised by one in run.
    */
   private static int site$17(Core core) {
      Linkage$ linked = Linkage$.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage$.keep(25, Linkage$.site(handle$4(), MethodHandles.lookup(), "", type$4()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(25, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 26: y for the second count-85 block.
    */
   private static int site$18(Core core) {
      Linkage$ linked = Linkage$.cells.get(26);
      if (linked == null) {
         try {
            linked = Linkage$.keep(26, Linkage$.site(handle$5(), MethodHandles.lookup(), "", type$4()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(26, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   /**
    * Cell 27: z for the second count-85 block.
    */
   private static int site$19(Core core) {
      Linkage$ linked = Linkage$.cells.get(27);
      if (linked == null) {
         try {
            linked = Linkage$.keep(27, Linkage$.site(handle$6(), MethodHandles.lookup(), "", type$4()), null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(27, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

/**
 * Static helpers only, one per call site. Each one binds a handle, a name and a type under a fixed
 * slot in Linkage$.cells, then calls the bound target with the given argument.
 */
    // 每个 site$N 按槽位惰性链接调用点并缓存（链接失败也缓存），之后经 invokeExact 调用目标。
    private static TDesign site$20(Core core) {
        // Cell 28: the design whose NEARCENTER field the x+1 block uses.
        Linkage$ linked = Linkage$.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage$.keep(28, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(28, null, error);
            }
        }

        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 29 to 33 (site$21 to site$25) feed the count-85 AVERAGE block at x-2: (8, 63, -3) for
     * base (10, 64, -3).
     */
    private static World site$21(Core core) {
        Linkage$ linked = Linkage$.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage$.keep(29, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(29, null, error);
            }
        }

        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 30: x, lowered by two in run.
     */
    private static int site$22(Core core) {
        Linkage$ linked = Linkage$.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage$.keep(30, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(30, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 31: y for the AVERAGE block at x-2.
     */
    private static int site$23(Core core) {
        Linkage$ linked = Linkage$.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage$.keep(31, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(31, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 32: z for the AVERAGE block at x-2.
     */
    private static int site$24(Core core) {
        Linkage$ linked = Linkage$.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage$.keep(32, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(32, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 33: design for its AVERAGE field.
     */
    private static TDesign site$25(Core core) {
        Linkage$ linked = Linkage$.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage$.keep(33, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(33, null, error);
            }
        }

        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 34 to 38 (site$26 to site$30) feed the count-85 AVERAGE block at x+2.
     */
    private static World site$26(Core core) {
        Linkage$ linked = Linkage$.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage$.keep(34, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(34, null, error);
            }
        }

        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 35: x, raised by two in run.
     */
    private static int site$27(Core core) {
        Linkage$ linked = Linkage$.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage$.keep(35, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(35, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 36: y for the AVERAGE block at x+2.
     */
    private static int site$28(Core core) {
        Linkage$ linked = Linkage$.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage$.keep(36, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(36, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 37: z for the AVERAGE block at x+2.
     */
    private static int site$29(Core core) {
        Linkage$ linked = Linkage$.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage$.keep(37, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(37, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 38: design for the AVERAGE block at x+2.
     */
    private static TDesign site$30(Core core) {
        Linkage$ linked = Linkage$.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage$.keep(38, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(38, null, error);
            }
        }

        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 39: Integer-to-int for the test against 80.
     */
    private static int site$31(Integer boxed) {
        Linkage$ linked = Linkage$.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage$.keep(39, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(39, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(boxed);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 40: count read for the test against 80.
     */
    private static Integer site$32(Core core) {
        Linkage$ linked = Linkage$.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage$.keep(40, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(40, null, error);
            }
        }

        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 41 to 45 (site$33 to site$37) feed the count-80 NEARCENTER block at (x-1, y-1, z-1).
     */
    private static World site$33(Core core) {
        Linkage$ linked = Linkage$.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage$.keep(41, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(41, null, error);
            }
        }

        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 42: x for the count-80 block at x-1.
     */
    private static int site$34(Core core) {
        Linkage$ linked = Linkage$.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage$.keep(42, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(42, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 43: y for the count-80 block at x-1.
     */
    private static int site$35(Core core) {
        Linkage$ linked = Linkage$.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage$.keep(43, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(43, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 44: z, lowered by one in run for this diagonal block.
     */
    private static int site$36(Core core) {
        Linkage$ linked = Linkage$.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage$.keep(44, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(44, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 45: design for the count-80 NEARCENTER block at x-1.
     */
    private static TDesign site$37(Core core) {
        Linkage$ linked = Linkage$.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage$.keep(45, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(45, null, error);
            }
        }

        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 46 to 50 (site$38 to site$42) feed the count-80 NEARCENTER block at (x+1, y-1, z+1).
     */
    private static World site$38(Core core) {
        Linkage$ linked = Linkage$.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage$.keep(46, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(46, null, error);
            }
        }

        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 47: x for the count-80 block at x+1.
     */
    private static int site$39(Core core) {
        Linkage$ linked = Linkage$.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage$.keep(47, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(47, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 48: y for the count-80 block at x+1.
     */
    private static int site$40(Core core) {
        Linkage$ linked = Linkage$.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage$.keep(48, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(48, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 49: z, raised by one in run.
     */
    private static int site$41(Core core) {
        Linkage$ linked = Linkage$.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage$.keep(49, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(49, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 50: design for the count-80 block at x+1.
     */
    private static TDesign site$42(Core core) {
        Linkage$ linked = Linkage$.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage$.keep(50, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(50, null, error);
            }
        }

        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 51 to 55 (site$43 to site$47) feed the count-80 AROUND block at (x-2, y-1, z-1).
     */
    private static World site$43(Core core) {
        Linkage$ linked = Linkage$.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage$.keep(51, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(51, null, error);
            }
        }

        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 52: x for the AROUND block at x-2.
     */
    private static int site$44(Core core) {
        Linkage$ linked = Linkage$.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage$.keep(52, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(52, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 53: y for the AROUND block at x-2.
     */
    private static int site$45(Core core) {
        Linkage$ linked = Linkage$.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage$.keep(53, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(53, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 54: z for the AROUND block at x-2.
     */
    private static int site$46(Core core) {
        Linkage$ linked = Linkage$.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage$.keep(54, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(54, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 55: design for its AROUND field.
     */
    private static TDesign site$47(Core core) {
        Linkage$ linked = Linkage$.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage$.keep(55, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(55, null, error);
            }
        }

        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 56 to 60 (site$48 to site$52) feed the count-80 AROUND block at (x+2, y-1, z+1).
     */
    private static World site$48(Core core) {
        Linkage$ linked = Linkage$.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage$.keep(56, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(56, null, error);
            }
        }

        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 57: x for the AROUND block at x+2.
     */
    private static int site$49(Core core) {
        Linkage$ linked = Linkage$.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage$.keep(57, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(57, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 58: y for the AROUND block at x+2.
     */
    private static int site$50(Core core) {
        Linkage$ linked = Linkage$.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage$.keep(58, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(58, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 59: z for the AROUND block at x+2.
     */
    private static int site$51(Core core) {
        Linkage$ linked = Linkage$.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage$.keep(59, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(59, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 60: design for the AROUND block at x+2.
     */
    private static TDesign site$52(Core core) {
        Linkage$ linked = Linkage$.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage$.keep(60, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(60, null, error);
            }
        }

        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 61: Integer-to-int for the test against 75.
     */
    private static int site$53(Integer boxed) {
        Linkage$ linked = Linkage$.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage$.keep(61, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(61, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(boxed);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 62: count read for the test against 75.
     */
    private static Integer site$54(Core core) {
        Linkage$ linked = Linkage$.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage$.keep(62, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(62, null, error);
            }
        }

        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 63 to 67 (site$55 to site$59) feed the count-75 NEARCENTER block at (x, y-1, z-1).
     */
    private static World site$55(Core core) {
        Linkage$ linked = Linkage$.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage$.keep(63, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(63, null, error);
            }
        }

        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 64: x, used unchanged for this block.
     */
    private static int site$56(Core core) {
        Linkage$ linked = Linkage$.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage$.keep(64, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(64, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 65: y for the count-75 block at z-1.
     */
    private static int site$57(Core core) {
        Linkage$ linked = Linkage$.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage$.keep(65, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(65, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 66: z, lowered by one in run.
     */
    private static int site$58(Core core) {
        Linkage$ linked = Linkage$.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage$.keep(66, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(66, null, error);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Each site method links its call site once, caches it (or the linkage error) by index, then invokes it.
    private static TDesign site$59(Core core) {
        // Cell 67: design for the count-75 block at z-1.
        Linkage$ linked = Linkage$.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage$.keep(67, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(67, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 68 to 72 (site$60 to site$64) feed the count-75 NEARCENTER block at (x, y-1, z+1).
     */
    private static World site$60(Core core) {
        Linkage$ linked = Linkage$.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage$.keep(68, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(68, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 69: x for the count-75 block at z+1.
     */
    private static int site$61(Core core) {
        Linkage$ linked = Linkage$.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage$.keep(69, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(69, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 70: y for the count-75 block at z+1.
     */
    private static int site$62(Core core) {
        Linkage$ linked = Linkage$.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage$.keep(70, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(70, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 71: z, raised by one in run.
     */
    private static int site$63(Core core) {
        Linkage$ linked = Linkage$.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage$.keep(71, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(71, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 72: design for the count-75 block at z+1.
     */
    private static TDesign site$64(Core core) {
        Linkage$ linked = Linkage$.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage$.keep(72, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(72, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 73 to 77 (site$65 to site$69) feed the count-75 AROUND corner at (x-2, y-1, z-2).
     */
    private static World site$65(Core core) {
        Linkage$ linked = Linkage$.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage$.keep(73, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(73, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 74: x for the corner at x-2.
     */
    private static int site$66(Core core) {
        Linkage$ linked = Linkage$.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage$.keep(74, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(74, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 75: y for the corner at x-2.
     */
    private static int site$67(Core core) {
        Linkage$ linked = Linkage$.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage$.keep(75, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(75, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 76: z for the corner at x-2.
     */
    private static int site$68(Core core) {
        Linkage$ linked = Linkage$.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage$.keep(76, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(76, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 77: design for the corner at x-2.
     */
    private static TDesign site$69(Core core) {
        Linkage$ linked = Linkage$.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage$.keep(77, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(77, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 78 to 82 (site$70 to site$74) feed the count-75 AROUND corner at (x+2, y-1, z+2).
     */
    private static World site$70(Core core) {
        Linkage$ linked = Linkage$.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage$.keep(78, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(78, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 79: x for the corner at x+2.
     */
    private static int site$71(Core core) {
        Linkage$ linked = Linkage$.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage$.keep(79, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(79, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 80: y for the corner at x+2.
     */
    private static int site$72(Core core) {
        Linkage$ linked = Linkage$.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage$.keep(80, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(80, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 81: z for the corner at x+2.
     */
    private static int site$73(Core core) {
        Linkage$ linked = Linkage$.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage$.keep(81, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(81, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 82: design for the corner at x+2.
     */
    private static TDesign site$74(Core core) {
        Linkage$ linked = Linkage$.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage$.keep(82, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(82, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 83: Integer-to-int for the test against 70 in the building branch; site$336 makes the
     * separate 70 test in the finishing branch.
     */
    private static int site$75(Integer value) {
        Linkage$ linked = Linkage$.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage$.keep(83, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(83, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 84: count read for the building-branch test against 70.
     */
    private static Integer site$76(Core core) {
        Linkage$ linked = Linkage$.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage$.keep(84, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(84, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 85 to 89 (site$77 to site$81) feed the count-70 NEARCENTER block at (x+1, y-1, z-1).
     */
    private static World site$77(Core core) {
        Linkage$ linked = Linkage$.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage$.keep(85, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(85, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 86: x for the count-70 block at x+1.
     */
    private static int site$78(Core core) {
        Linkage$ linked = Linkage$.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage$.keep(86, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(86, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 87: y for the count-70 block at x+1.
     */
    private static int site$79(Core core) {
        Linkage$ linked = Linkage$.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage$.keep(87, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(87, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 88: z for the count-70 block at x+1.
     */
    private static int site$80(Core core) {
        Linkage$ linked = Linkage$.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage$.keep(88, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(88, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 89: design for the count-70 block at x+1.
     */
    private static TDesign site$81(Core core) {
        Linkage$ linked = Linkage$.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage$.keep(89, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(89, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 90 to 94 (site$82 to site$86) feed the count-70 NEARCENTER block at (x-1, y-1, z+1).
     */
    private static World site$82(Core core) {
        Linkage$ linked = Linkage$.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage$.keep(90, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(90, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 91: x for the count-70 block at x-1.
     */
    private static int site$83(Core core) {
        Linkage$ linked = Linkage$.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage$.keep(91, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(91, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 92: y for the count-70 block at x-1.
     */
    private static int site$84(Core core) {
        Linkage$ linked = Linkage$.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage$.keep(92, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(92, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 93: z for the count-70 block at x-1.
     */
    private static int site$85(Core core) {
        Linkage$ linked = Linkage$.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage$.keep(93, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(93, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 94: design for the count-70 block at x-1.
     */
    private static TDesign site$86(Core core) {
        Linkage$ linked = Linkage$.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage$.keep(94, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(94, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 95 to 99 (site$87 to site$91) feed the count-70 AROUND block at (x-1, y-1, z-2).
     */
    private static World site$87(Core core) {
        Linkage$ linked = Linkage$.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage$.keep(95, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(95, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 96: x for the AROUND block at z-2.
     */
    private static int site$88(Core core) {
        Linkage$ linked = Linkage$.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage$.keep(96, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(96, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 97: y for the AROUND block at z-2.
     */
    private static int site$89(Core core) {
        Linkage$ linked = Linkage$.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage$.keep(97, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(97, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 98: z for the AROUND block at z-2.
     */
    private static int site$90(Core core) {
        Linkage$ linked = Linkage$.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage$.keep(98, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(98, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 99: design for the AROUND block at z-2.
     */
    private static TDesign site$91(Core core) {
        Linkage$ linked = Linkage$.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage$.keep(99, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(99, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 100 to 104 (site$92 to site$96) feed the count-70 AROUND block at (x+1, y-1, z+2).
     */
    private static World site$92(Core core) {
        Linkage$ linked = Linkage$.cells.get(100);
        if (linked == null) {
            try {
                linked = Linkage$.keep(100, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(100, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 101: x for the AROUND block at z+2.
     */
    private static int site$93(Core core) {
        Linkage$ linked = Linkage$.cells.get(101);
        if (linked == null) {
            try {
                linked = Linkage$.keep(101, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(101, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 102: y for the AROUND block at z+2.
     */
    private static int site$94(Core core) {
        Linkage$ linked = Linkage$.cells.get(102);
        if (linked == null) {
            try {
                linked = Linkage$.keep(102, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(102, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 103: z for the AROUND block at z+2.
     */
    private static int site$95(Core core) {
        Linkage$ linked = Linkage$.cells.get(103);
        if (linked == null) {
            try {
                linked = Linkage$.keep(103, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(103, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 104: design for the AROUND block at z+2.
     */
    private static TDesign site$96(Core core) {
        Linkage$ linked = Linkage$.cells.get(104);
        if (linked == null) {
            try {
                linked = Linkage$.keep(104, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(104, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 105: Integer-to-int for the test against 65.
     */
    private static int site$97(Integer value) {
        Linkage$ linked = Linkage$.cells.get(105);
        if (linked == null) {
            try {
                linked = Linkage$.keep(105, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(105, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

/**
 * All the static methods share one pattern: look up a slot, link on first use, invoke the cached
 * target. They differ only in slot, handle, name string and type.
 */
    // Each site method links its call site on first use, caches it in Linkage$.cells and invokes its target.
    private static Integer site$98(Core core) {
        // Cell 106: count read for the test against 65.
        Linkage$ linked = Linkage$.cells.get(106);
        if (linked == null) {
            try {
                linked = Linkage$.keep(106, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(106, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 107 to 111 (site$99 to site$103) feed the count-65 AVERAGE block at (x, y-1, z+2):
     * (10, 63, -1) for base (10, 64, -3).
     */
    private static World site$99(Core core) {
        Linkage$ linked = Linkage$.cells.get(107);
        if (linked == null) {
            try {
                linked = Linkage$.keep(107, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(107, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 108: x for the AVERAGE block at z+2.
     */
    private static int site$100(Core core) {
        Linkage$ linked = Linkage$.cells.get(108);
        if (linked == null) {
            try {
                linked = Linkage$.keep(108, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(108, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 109: y for the AVERAGE block at z+2.
     */
    private static int site$101(Core core) {
        Linkage$ linked = Linkage$.cells.get(109);
        if (linked == null) {
            try {
                linked = Linkage$.keep(109, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(109, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 110: z for the AVERAGE block at z+2.
     */
    private static int site$102(Core core) {
        Linkage$ linked = Linkage$.cells.get(110);
        if (linked == null) {
            try {
                linked = Linkage$.keep(110, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(110, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 111: design for the AVERAGE block at z+2.
     */
    private static TDesign site$103(Core core) {
        Linkage$ linked = Linkage$.cells.get(111);
        if (linked == null) {
            try {
                linked = Linkage$.keep(111, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(111, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 112 to 116 (site$104 to site$108) feed the count-65 AVERAGE block at (x, y-1, z-2).
     */
    private static World site$104(Core core) {
        Linkage$ linked = Linkage$.cells.get(112);
        if (linked == null) {
            try {
                linked = Linkage$.keep(112, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(112, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 113: x for the AVERAGE block at z-2.
     */
    private static int site$105(Core core) {
        Linkage$ linked = Linkage$.cells.get(113);
        if (linked == null) {
            try {
                linked = Linkage$.keep(113, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(113, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 114: y for the AVERAGE block at z-2.
     */
    private static int site$106(Core core) {
        Linkage$ linked = Linkage$.cells.get(114);
        if (linked == null) {
            try {
                linked = Linkage$.keep(114, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(114, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 115: z for the AVERAGE block at z-2.
     */
    private static int site$107(Core core) {
        Linkage$ linked = Linkage$.cells.get(115);
        if (linked == null) {
            try {
                linked = Linkage$.keep(115, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(115, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 116: design for the AVERAGE block at z-2.
     */
    private static TDesign site$108(Core core) {
        Linkage$ linked = Linkage$.cells.get(116);
        if (linked == null) {
            try {
                linked = Linkage$.keep(116, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(116, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 117: Integer-to-int for the test against 60.
     */
    private static int site$109(Integer value) {
        Linkage$ linked = Linkage$.cells.get(117);
        if (linked == null) {
            try {
                linked = Linkage$.keep(117, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(117, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 118: count read for the test against 60.
     */
    private static Integer site$110(Core core) {
        Linkage$ linked = Linkage$.cells.get(118);
        if (linked == null) {
            try {
                linked = Linkage$.keep(118, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(118, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 119 to 123 (site$111 to site$115) feed the count-60 AROUND block at (x-1, y-1, z+2).
     */
    private static World site$111(Core core) {
        Linkage$ linked = Linkage$.cells.get(119);
        if (linked == null) {
            try {
                linked = Linkage$.keep(119, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(119, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 120: x for the count-60 block at x-1.
     */
    private static int site$112(Core core) {
        Linkage$ linked = Linkage$.cells.get(120);
        if (linked == null) {
            try {
                linked = Linkage$.keep(120, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(120, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 121: y for the count-60 block at x-1.
     */
    private static int site$113(Core core) {
        Linkage$ linked = Linkage$.cells.get(121);
        if (linked == null) {
            try {
                linked = Linkage$.keep(121, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(121, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 122: z for the count-60 block at x-1.
     */
    private static int site$114(Core core) {
        Linkage$ linked = Linkage$.cells.get(122);
        if (linked == null) {
            try {
                linked = Linkage$.keep(122, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(122, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 123: design for the count-60 block at x-1.
     */
    private static TDesign site$115(Core core) {
        Linkage$ linked = Linkage$.cells.get(123);
        if (linked == null) {
            try {
                linked = Linkage$.keep(123, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(123, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 124 to 128 (site$116 to site$120) feed the count-60 AROUND block at (x+1, y-1, z-2).
     */
    private static World site$116(Core core) {
        Linkage$ linked = Linkage$.cells.get(124);
        if (linked == null) {
            try {
                linked = Linkage$.keep(124, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(124, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 125: x for the count-60 block at x+1.
     */
    private static int site$117(Core core) {
        Linkage$ linked = Linkage$.cells.get(125);
        if (linked == null) {
            try {
                linked = Linkage$.keep(125, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(125, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 126: y for the count-60 block at x+1.
     */
    private static int site$118(Core core) {
        Linkage$ linked = Linkage$.cells.get(126);
        if (linked == null) {
            try {
                linked = Linkage$.keep(126, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(126, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 127: z for the count-60 block at x+1.
     */
    private static int site$119(Core core) {
        Linkage$ linked = Linkage$.cells.get(127);
        if (linked == null) {
            try {
                linked = Linkage$.keep(127, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(127, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 128: design for the count-60 block at x+1.
     */
    private static TDesign site$120(Core core) {
        Linkage$ linked = Linkage$.cells.get(128);
        if (linked == null) {
            try {
                linked = Linkage$.keep(128, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(128, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 129: Integer-to-int for the test against 55.
     */
    private static int site$121(Integer value) {
        Linkage$ linked = Linkage$.cells.get(129);
        if (linked == null) {
            try {
                linked = Linkage$.keep(129, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(129, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 130: count read for the test against 55.
     */
    private static Integer site$122(Core core) {
        Linkage$ linked = Linkage$.cells.get(130);
        if (linked == null) {
            try {
                linked = Linkage$.keep(130, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(130, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 131 to 135 (site$123 to site$127) feed the count-55 AROUND corner at (x-2, y-1, z+2).
     */
    private static World site$123(Core core) {
        Linkage$ linked = Linkage$.cells.get(131);
        if (linked == null) {
            try {
                linked = Linkage$.keep(131, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(131, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 132: x for the count-55 corner at x-2.
     */
    private static int site$124(Core core) {
        Linkage$ linked = Linkage$.cells.get(132);
        if (linked == null) {
            try {
                linked = Linkage$.keep(132, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(132, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 133: y for the count-55 corner at x-2.
     */
    private static int site$125(Core core) {
        Linkage$ linked = Linkage$.cells.get(133);
        if (linked == null) {
            try {
                linked = Linkage$.keep(133, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(133, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 134: z for the count-55 corner at x-2.
     */
    private static int site$126(Core core) {
        Linkage$ linked = Linkage$.cells.get(134);
        if (linked == null) {
            try {
                linked = Linkage$.keep(134, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(134, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 135: design for the count-55 corner at x-2.
     */
    private static TDesign site$127(Core core) {
        Linkage$ linked = Linkage$.cells.get(135);
        if (linked == null) {
            try {
                linked = Linkage$.keep(135, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(135, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 136 to 140 (site$128 to site$132) feed the count-55 AROUND corner at (x+2, y-1, z-2).
     */
    private static World site$128(Core core) {
        Linkage$ linked = Linkage$.cells.get(136);
        if (linked == null) {
            try {
                linked = Linkage$.keep(136, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(136, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 137: x for the count-55 corner at x+2.
     */
    private static int site$129(Core core) {
        Linkage$ linked = Linkage$.cells.get(137);
        if (linked == null) {
            try {
                linked = Linkage$.keep(137, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(137, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 138: y for the count-55 corner at x+2.
     */
    private static int site$130(Core core) {
        Linkage$ linked = Linkage$.cells.get(138);
        if (linked == null) {
            try {
                linked = Linkage$.keep(138, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(138, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 139: z for the count-55 corner at x+2.
     */
    private static int site$131(Core core) {
        Linkage$ linked = Linkage$.cells.get(139);
        if (linked == null) {
            try {
                linked = Linkage$.keep(139, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(139, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 140: design for the count-55 corner at x+2.
     */
    private static TDesign site$132(Core core) {
        Linkage$ linked = Linkage$.cells.get(140);
        if (linked == null) {
            try {
                linked = Linkage$.keep(140, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(140, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 141: Integer-to-int for the test against 50.
     */
    private static int site$133(Integer value) {
        Linkage$ linked = Linkage$.cells.get(141);
        if (linked == null) {
            try {
                linked = Linkage$.keep(141, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(141, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 142: count read for the test against 50.
     */
    private static Integer site$134(Core core) {
        Linkage$ linked = Linkage$.cells.get(142);
        if (linked == null) {
            try {
                linked = Linkage$.keep(142, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(142, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 143 to 147 (site$135 to site$139) feed the count-50 AROUND block at (x-2, y-1, z+1).
     */
    private static World site$135(Core core) {
        Linkage$ linked = Linkage$.cells.get(143);
        if (linked == null) {
            try {
                linked = Linkage$.keep(143, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(143, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 144: x for the count-50 block at x-2.
     */
    private static int site$136(Core core) {
        Linkage$ linked = Linkage$.cells.get(144);
        if (linked == null) {
            try {
                linked = Linkage$.keep(144, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(144, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

// Each site method links its call site on first use, caches the result (or the linkage error)
// in Linkage$.cells, and invokes the linked target.
    private static int site$137(Core c) {
        // Cell 145: y for the count-50 block. Keeping the target in a local before invoking
        // behaves the same as the chained form used elsewhere.
        MethodHandle target$137;
        Linkage$ cell$137;
        if ((cell$137 = Linkage$.cells.get(145)) == null) {
            try {
                cell$137 = Linkage$.keep(145, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$137 = Linkage$.keep(145, null, le);
            }
        }
        try {
            target$137 = ((CallSite) cell$137.get()).getTarget();
            return (int) target$137.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 146: z for the count-50 block at x-2.
     */
    private static int site$138(Core c) {
        MethodHandle target$138;
        Linkage$ cell$138;
        if ((cell$138 = Linkage$.cells.get(146)) == null) {
            try {
                cell$138 = Linkage$.keep(146, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$138 = Linkage$.keep(146, null, le);
            }
        }
        try {
            target$138 = ((CallSite) cell$138.get()).getTarget();
            return (int) target$138.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 147: design for the count-50 block at x-2.
     */
    private static TDesign site$139(Core c) {
        MethodHandle target$139;
        Linkage$ cell$139;
        if ((cell$139 = Linkage$.cells.get(147)) == null) {
            try {
                cell$139 = Linkage$.keep(147, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$139 = Linkage$.keep(147, null, le);
            }
        }
        try {
            target$139 = ((CallSite) cell$139.get()).getTarget();
            return (TDesign) target$139.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cells 148 to 152 (site$140 to site$144) feed the count-50 AROUND block at (x+2, y-1, z-1).
     */
    private static World site$140(Core c) {
        MethodHandle target$140;
        Linkage$ cell$140;
        if ((cell$140 = Linkage$.cells.get(148)) == null) {
            try {
                cell$140 = Linkage$.keep(148, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$140 = Linkage$.keep(148, null, le);
            }
        }
        try {
            target$140 = ((CallSite) cell$140.get()).getTarget();
            return (World) target$140.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 149: x for the count-50 block at x+2.
     */
    private static int site$141(Core c) {
        MethodHandle target$141;
        Linkage$ cell$141;
        if ((cell$141 = Linkage$.cells.get(149)) == null) {
            try {
                cell$141 = Linkage$.keep(149, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError le) {
                cell$141 = Linkage$.keep(149, null, le);
            }
        }
        try {
            target$141 = ((CallSite) cell$141.get()).getTarget();
            return (int) target$141.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 150: y for the count-50 block at x+2.
     */
    private static int site$142(Core c) {
        MethodHandle target$142;
        Linkage$ cell$142;
        if ((cell$142 = Linkage$.cells.get(150)) == null) {
            try {
                cell$142 = Linkage$.keep(150, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$142 = Linkage$.keep(150, null, le);
            }
        }
        try {
            target$142 = ((CallSite) cell$142.get()).getTarget();
            return (int) target$142.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 151: z for the count-50 block at x+2.
     */
    private static int site$143(Core c) {
        MethodHandle target$143;
        Linkage$ cell$143;
        if ((cell$143 = Linkage$.cells.get(151)) == null) {
            try {
                cell$143 = Linkage$.keep(151, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$143 = Linkage$.keep(151, null, le);
            }
        }
        try {
            target$143 = ((CallSite) cell$143.get()).getTarget();
            return (int) target$143.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 152: design for the count-50 block at x+2.
     */
    private static TDesign site$144(Core c) {
        MethodHandle target$144;
        Linkage$ cell$144;
        if ((cell$144 = Linkage$.cells.get(152)) == null) {
            try {
                cell$144 = Linkage$.keep(152, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$144 = Linkage$.keep(152, null, le);
            }
        }
        try {
            target$144 = ((CallSite) cell$144.get()).getTarget();
            return (TDesign) target$144.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 153: Integer-to-int for the test against 45.
     */
    private static int site$145(Integer i) {
        MethodHandle target$145;
        Linkage$ cell$145;
        if ((cell$145 = Linkage$.cells.get(153)) == null) {
            try {
                cell$145 = Linkage$.keep(153, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError le) {
                cell$145 = Linkage$.keep(153, null, le);
            }
        }
        try {
            target$145 = ((CallSite) cell$145.get()).getTarget();
            return (int) target$145.invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 154: count read for the test against 45.
     */
    private static Integer site$146(Core c) {
        MethodHandle target$146;
        Linkage$ cell$146;
        if ((cell$146 = Linkage$.cells.get(154)) == null) {
            try {
                cell$146 = Linkage$.keep(154, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError le) {
                cell$146 = Linkage$.keep(154, null, le);
            }
        }
        try {
            target$146 = ((CallSite) cell$146.get()).getTarget();
            return (Integer) target$146.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cells 155 to 159 (site$147 to site$151) feed the BORDER corner at (x+2, y, z+2). y is not
     * lowered here.
     */
    private static World site$147(Core c) {
        MethodHandle target$147;
        Linkage$ cell$147;
        if ((cell$147 = Linkage$.cells.get(155)) == null) {
            try {
                cell$147 = Linkage$.keep(155, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$147 = Linkage$.keep(155, null, le);
            }
        }
        try {
            target$147 = ((CallSite) cell$147.get()).getTarget();
            return (World) target$147.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 156: x for the corner at (x+2, z+2).
     */
    private static int site$148(Core c) {
        MethodHandle target$148;
        Linkage$ cell$148;
        if ((cell$148 = Linkage$.cells.get(156)) == null) {
            try {
                cell$148 = Linkage$.keep(156, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError le) {
                cell$148 = Linkage$.keep(156, null, le);
            }
        }
        try {
            target$148 = ((CallSite) cell$148.get()).getTarget();
            return (int) target$148.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 157: y, used unchanged for the ring level.
     */
    private static int site$149(Core c) {
        MethodHandle target$149;
        Linkage$ cell$149;
        if ((cell$149 = Linkage$.cells.get(157)) == null) {
            try {
                cell$149 = Linkage$.keep(157, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$149 = Linkage$.keep(157, null, le);
            }
        }
        try {
            target$149 = ((CallSite) cell$149.get()).getTarget();
            return (int) target$149.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 158: z for the corner at (x+2, z+2).
     */
    private static int site$150(Core c) {
        MethodHandle target$150;
        Linkage$ cell$150;
        if ((cell$150 = Linkage$.cells.get(158)) == null) {
            try {
                cell$150 = Linkage$.keep(158, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$150 = Linkage$.keep(158, null, le);
            }
        }
        try {
            target$150 = ((CallSite) cell$150.get()).getTarget();
            return (int) target$150.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 159: design for its BORDER field.
     */
    private static TDesign site$151(Core c) {
        MethodHandle target$151;
        Linkage$ cell$151;
        if ((cell$151 = Linkage$.cells.get(159)) == null) {
            try {
                cell$151 = Linkage$.keep(159, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$151 = Linkage$.keep(159, null, le);
            }
        }
        try {
            target$151 = ((CallSite) cell$151.get()).getTarget();
            return (TDesign) target$151.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cells 160 to 164 (site$152 to site$156) feed the BORDER corner at (x+2, y, z-2).
     */
    private static World site$152(Core c) {
        MethodHandle target$152;
        Linkage$ cell$152;
        if ((cell$152 = Linkage$.cells.get(160)) == null) {
            try {
                cell$152 = Linkage$.keep(160, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$152 = Linkage$.keep(160, null, le);
            }
        }
        try {
            target$152 = ((CallSite) cell$152.get()).getTarget();
            return (World) target$152.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 161: x for the corner at (x+2, z-2).
     */
    private static int site$153(Core c) {
        MethodHandle target$153;
        Linkage$ cell$153;
        if ((cell$153 = Linkage$.cells.get(161)) == null) {
            try {
                cell$153 = Linkage$.keep(161, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError le) {
                cell$153 = Linkage$.keep(161, null, le);
            }
        }
        try {
            target$153 = ((CallSite) cell$153.get()).getTarget();
            return (int) target$153.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 162: y for the corner at (x+2, z-2).
     */
    private static int site$154(Core c) {
        MethodHandle target$154;
        Linkage$ cell$154;
        if ((cell$154 = Linkage$.cells.get(162)) == null) {
            try {
                cell$154 = Linkage$.keep(162, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$154 = Linkage$.keep(162, null, le);
            }
        }
        try {
            target$154 = ((CallSite) cell$154.get()).getTarget();
            return (int) target$154.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 163: z for the corner at (x+2, z-2).
     */
    private static int site$155(Core c) {
        MethodHandle target$155;
        Linkage$ cell$155;
        if ((cell$155 = Linkage$.cells.get(163)) == null) {
            try {
                cell$155 = Linkage$.keep(163, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$155 = Linkage$.keep(163, null, le);
            }
        }
        try {
            target$155 = ((CallSite) cell$155.get()).getTarget();
            return (int) target$155.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 164: design for the corner at (x+2, z-2).
     */
    private static TDesign site$156(Core c) {
        MethodHandle target$156;
        Linkage$ cell$156;
        if ((cell$156 = Linkage$.cells.get(164)) == null) {
            try {
                cell$156 = Linkage$.keep(164, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$156 = Linkage$.keep(164, null, le);
            }
        }
        try {
            target$156 = ((CallSite) cell$156.get()).getTarget();
            return (TDesign) target$156.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cells 165 to 169 (site$157 to site$161) feed the BORDER corner at (x-2, y, z+2).
     */
    private static World site$157(Core c) {
        MethodHandle target$157;
        Linkage$ cell$157;
        if ((cell$157 = Linkage$.cells.get(165)) == null) {
            try {
                cell$157 = Linkage$.keep(165, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$157 = Linkage$.keep(165, null, le);
            }
        }
        try {
            target$157 = ((CallSite) cell$157.get()).getTarget();
            return (World) target$157.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 166: x for the corner at (x-2, z+2).
     */
    private static int site$158(Core c) {
        MethodHandle target$158;
        Linkage$ cell$158;
        if ((cell$158 = Linkage$.cells.get(166)) == null) {
            try {
                cell$158 = Linkage$.keep(166, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError le) {
                cell$158 = Linkage$.keep(166, null, le);
            }
        }
        try {
            target$158 = ((CallSite) cell$158.get()).getTarget();
            return (int) target$158.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 167: y for the corner at (x-2, z+2).
     */
    private static int site$159(Core c) {
        MethodHandle target$159;
        Linkage$ cell$159;
        if ((cell$159 = Linkage$.cells.get(167)) == null) {
            try {
                cell$159 = Linkage$.keep(167, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$159 = Linkage$.keep(167, null, le);
            }
        }
        try {
            target$159 = ((CallSite) cell$159.get()).getTarget();
            return (int) target$159.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 168: z for the corner at (x-2, z+2).
     */
    private static int site$160(Core c) {
        MethodHandle target$160;
        Linkage$ cell$160;
        if ((cell$160 = Linkage$.cells.get(168)) == null) {
            try {
                cell$160 = Linkage$.keep(168, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$160 = Linkage$.keep(168, null, le);
            }
        }
        try {
            target$160 = ((CallSite) cell$160.get()).getTarget();
            return (int) target$160.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 169: design for the corner at (x-2, z+2).
     */
    private static TDesign site$161(Core c) {
        MethodHandle target$161;
        Linkage$ cell$161;
        if ((cell$161 = Linkage$.cells.get(169)) == null) {
            try {
                cell$161 = Linkage$.keep(169, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$161 = Linkage$.keep(169, null, le);
            }
        }
        try {
            target$161 = ((CallSite) cell$161.get()).getTarget();
            return (TDesign) target$161.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cells 170 to 174 (site$162 to site$166) feed the BORDER corner at (x-2, y, z-2).
     */
    private static World site$162(Core c) {
        MethodHandle target$162;
        Linkage$ cell$162;
        if ((cell$162 = Linkage$.cells.get(170)) == null) {
            try {
                cell$162 = Linkage$.keep(170, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$162 = Linkage$.keep(170, null, le);
            }
        }
        try {
            target$162 = ((CallSite) cell$162.get()).getTarget();
            return (World) target$162.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 171: x for the corner at (x-2, z-2).
     */
    private static int site$163(Core c) {
        MethodHandle target$163;
        Linkage$ cell$163;
        if ((cell$163 = Linkage$.cells.get(171)) == null) {
            try {
                cell$163 = Linkage$.keep(171, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError le) {
                cell$163 = Linkage$.keep(171, null, le);
            }
        }
        try {
            target$163 = ((CallSite) cell$163.get()).getTarget();
            return (int) target$163.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 172: y for the corner at (x-2, z-2).
     */
    private static int site$164(Core c) {
        MethodHandle target$164;
        Linkage$ cell$164;
        if ((cell$164 = Linkage$.cells.get(172)) == null) {
            try {
                cell$164 = Linkage$.keep(172, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$164 = Linkage$.keep(172, null, le);
            }
        }
        try {
            target$164 = ((CallSite) cell$164.get()).getTarget();
            return (int) target$164.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 173: z for the corner at (x-2, z-2).
     */
    private static int site$165(Core c) {
        MethodHandle target$165;
        Linkage$ cell$165;
        if ((cell$165 = Linkage$.cells.get(173)) == null) {
            try {
                cell$165 = Linkage$.keep(173, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$165 = Linkage$.keep(173, null, le);
            }
        }
        try {
            target$165 = ((CallSite) cell$165.get()).getTarget();
            return (int) target$165.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 174: design for the corner at (x-2, z-2).
     */
    private static TDesign site$166(Core c) {
        MethodHandle target$166;
        Linkage$ cell$166;
        if ((cell$166 = Linkage$.cells.get(174)) == null) {
            try {
                cell$166 = Linkage$.keep(174, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$166 = Linkage$.keep(174, null, le);
            }
        }
        try {
            target$166 = ((CallSite) cell$166.get()).getTarget();
            return (TDesign) target$166.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 175: Integer-to-int for the test against 40.
     */
    private static int site$167(Integer i) {
        MethodHandle target$167;
        Linkage$ cell$167;
        if ((cell$167 = Linkage$.cells.get(175)) == null) {
            try {
                cell$167 = Linkage$.keep(175, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError le) {
                cell$167 = Linkage$.keep(175, null, le);
            }
        }
        try {
            target$167 = ((CallSite) cell$167.get()).getTarget();
            return (int) target$167.invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 176: count read for the test against 40.
     */
    private static Integer site$168(Core c) {
        MethodHandle target$168;
        Linkage$ cell$168;
        if ((cell$168 = Linkage$.cells.get(176)) == null) {
            try {
                cell$168 = Linkage$.keep(176, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError le) {
                cell$168 = Linkage$.keep(176, null, le);
            }
        }
        try {
            target$168 = ((CallSite) cell$168.get()).getTarget();
            return (Integer) target$168.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 177: design whose BORDER_ONE flag can skip the count-40 stage. It is read only when the
     * count is 40.
     */
    private static TDesign site$169(Core c) {
        MethodHandle target$169;
        Linkage$ cell$169;
        if ((cell$169 = Linkage$.cells.get(177)) == null) {
            try {
                cell$169 = Linkage$.keep(177, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$169 = Linkage$.keep(177, null, le);
            }
        }
        try {
            target$169 = ((CallSite) cell$169.get()).getTarget();
            return (TDesign) target$169.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cells 178 to 182 (site$170 to site$174) feed the count-40 BORDER block at (x+2, y, z+1).
     */
    private static World site$170(Core c) {
        MethodHandle target$170;
        Linkage$ cell$170;
        if ((cell$170 = Linkage$.cells.get(178)) == null) {
            try {
                cell$170 = Linkage$.keep(178, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$170 = Linkage$.keep(178, null, le);
            }
        }
        try {
            target$170 = ((CallSite) cell$170.get()).getTarget();
            return (World) target$170.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 179: x for the ring block at (x+2, z+1).
     */
    private static int site$171(Core c) {
        MethodHandle target$171;
        Linkage$ cell$171;
        if ((cell$171 = Linkage$.cells.get(179)) == null) {
            try {
                cell$171 = Linkage$.keep(179, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError le) {
                cell$171 = Linkage$.keep(179, null, le);
            }
        }
        try {
            target$171 = ((CallSite) cell$171.get()).getTarget();
            return (int) target$171.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 180: y for the ring block at (x+2, z+1).
     */
    private static int site$172(Core c) {
        MethodHandle target$172;
        Linkage$ cell$172;
        if ((cell$172 = Linkage$.cells.get(180)) == null) {
            try {
                cell$172 = Linkage$.keep(180, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$172 = Linkage$.keep(180, null, le);
            }
        }
        try {
            target$172 = ((CallSite) cell$172.get()).getTarget();
            return (int) target$172.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 181: z for the ring block at (x+2, z+1).
     */
    private static int site$173(Core c) {
        MethodHandle target$173;
        Linkage$ cell$173;
        if ((cell$173 = Linkage$.cells.get(181)) == null) {
            try {
                cell$173 = Linkage$.keep(181, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$173 = Linkage$.keep(181, null, le);
            }
        }
        try {
            target$173 = ((CallSite) cell$173.get()).getTarget();
            return (int) target$173.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cell 182: design for the ring block at (x+2, z+1).
     */
    private static TDesign site$174(Core c) {
        MethodHandle target$174;
        Linkage$ cell$174;
        if ((cell$174 = Linkage$.cells.get(182)) == null) {
            try {
                cell$174 = Linkage$.keep(182, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$174 = Linkage$.keep(182, null, le);
            }
        }
        try {
            target$174 = ((CallSite) cell$174.get()).getTarget();
            return (TDesign) target$174.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * Cells 183 to 187 (site$175 to site$179) feed the count-40 BORDER block at (x+2, y, z-1).
     */
    private static World site$175(Core c) {
        MethodHandle target$175;
        Linkage$ cell$175;
        if ((cell$175 = Linkage$.cells.get(183)) == null) {
            try {
                cell$175 = Linkage$.keep(183, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$175 = Linkage$.keep(183, null, le);
            }
        }
        try {
            target$175 = ((CallSite) cell$175.get()).getTarget();
            return (World) target$175.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

/**
 * All caching in these methods goes through Linkage$.cells, keyed by int index. The methods keep
 * no state of their own in e.
 */
    // Each site links its call site once, caches it (or the linkage failure) by index, then invokes it.
    private static int site$176(Core core) {
        // Cell 184: x for the ring block at (x+2, z-1).
        Linkage$ linked = Linkage$.cells.get(184);
        if (linked == null) {
            try {
                linked = Linkage$.keep(184, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(184, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 185: y for the ring block at (x+2, z-1).
     */
    private static int site$177(Core core) {
        Linkage$ linked = Linkage$.cells.get(185);
        if (linked == null) {
            try {
                linked = Linkage$.keep(185, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(185, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 186: z for the ring block at (x+2, z-1).
     */
    private static int site$178(Core core) {
        Linkage$ linked = Linkage$.cells.get(186);
        if (linked == null) {
            try {
                linked = Linkage$.keep(186, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(186, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 187: design for the ring block at (x+2, z-1).
     */
    private static TDesign site$179(Core core) {
        Linkage$ linked = Linkage$.cells.get(187);
        if (linked == null) {
            try {
                linked = Linkage$.keep(187, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(187, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 188 to 192 (site$180 to site$184) feed the count-40 BORDER block at (x-2, y, z+1).
     */
    private static World site$180(Core core) {
        Linkage$ linked = Linkage$.cells.get(188);
        if (linked == null) {
            try {
                linked = Linkage$.keep(188, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(188, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 189: x for the ring block at (x-2, z+1).
     */
    private static int site$181(Core core) {
        Linkage$ linked = Linkage$.cells.get(189);
        if (linked == null) {
            try {
                linked = Linkage$.keep(189, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(189, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 190: y for the ring block at (x-2, z+1).
     */
    private static int site$182(Core core) {
        Linkage$ linked = Linkage$.cells.get(190);
        if (linked == null) {
            try {
                linked = Linkage$.keep(190, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(190, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 191: z for the ring block at (x-2, z+1).
     */
    private static int site$183(Core core) {
        Linkage$ linked = Linkage$.cells.get(191);
        if (linked == null) {
            try {
                linked = Linkage$.keep(191, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(191, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 192: design for the ring block at (x-2, z+1).
     */
    private static TDesign site$184(Core core) {
        Linkage$ linked = Linkage$.cells.get(192);
        if (linked == null) {
            try {
                linked = Linkage$.keep(192, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(192, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 193 to 197 (site$185 to site$189) feed the count-40 BORDER block at (x-2, y, z-1).
     */
    private static World site$185(Core core) {
        Linkage$ linked = Linkage$.cells.get(193);
        if (linked == null) {
            try {
                linked = Linkage$.keep(193, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(193, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 194: x for the ring block at (x-2, z-1).
     */
    private static int site$186(Core core) {
        Linkage$ linked = Linkage$.cells.get(194);
        if (linked == null) {
            try {
                linked = Linkage$.keep(194, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(194, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 195: y for the ring block at (x-2, z-1).
     */
    private static int site$187(Core core) {
        Linkage$ linked = Linkage$.cells.get(195);
        if (linked == null) {
            try {
                linked = Linkage$.keep(195, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(195, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 196: z for the ring block at (x-2, z-1).
     */
    private static int site$188(Core core) {
        Linkage$ linked = Linkage$.cells.get(196);
        if (linked == null) {
            try {
                linked = Linkage$.keep(196, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(196, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 197: design for the ring block at (x-2, z-1).
     */
    private static TDesign site$189(Core core) {
        Linkage$ linked = Linkage$.cells.get(197);
        if (linked == null) {
            try {
                linked = Linkage$.keep(197, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(197, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 198 to 202 (site$190 to site$194) feed the count-40 BORDER block at (x+1, y, z+2).
     */
    private static World site$190(Core core) {
        Linkage$ linked = Linkage$.cells.get(198);
        if (linked == null) {
            try {
                linked = Linkage$.keep(198, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(198, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 199: x for the ring block at (x+1, z+2).
     */
    private static int site$191(Core core) {
        Linkage$ linked = Linkage$.cells.get(199);
        if (linked == null) {
            try {
                linked = Linkage$.keep(199, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(199, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 200: y for the ring block at (x+1, z+2).
     */
    private static int site$192(Core core) {
        Linkage$ linked = Linkage$.cells.get(200);
        if (linked == null) {
            try {
                linked = Linkage$.keep(200, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(200, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 201: z for the ring block at (x+1, z+2).
     */
    private static int site$193(Core core) {
        Linkage$ linked = Linkage$.cells.get(201);
        if (linked == null) {
            try {
                linked = Linkage$.keep(201, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(201, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 202: design for the ring block at (x+1, z+2).
     */
    private static TDesign site$194(Core core) {
        Linkage$ linked = Linkage$.cells.get(202);
        if (linked == null) {
            try {
                linked = Linkage$.keep(202, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(202, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 203 to 207 (site$195 to site$199) feed the count-40 BORDER block at (x+1, y, z-2).
     */
    private static World site$195(Core core) {
        Linkage$ linked = Linkage$.cells.get(203);
        if (linked == null) {
            try {
                linked = Linkage$.keep(203, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(203, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 204: x for the ring block at (x+1, z-2).
     */
    private static int site$196(Core core) {
        Linkage$ linked = Linkage$.cells.get(204);
        if (linked == null) {
            try {
                linked = Linkage$.keep(204, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(204, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 205: y for the ring block at (x+1, z-2).
     */
    private static int site$197(Core core) {
        Linkage$ linked = Linkage$.cells.get(205);
        if (linked == null) {
            try {
                linked = Linkage$.keep(205, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(205, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 206: z for the ring block at (x+1, z-2).
     */
    private static int site$198(Core core) {
        Linkage$ linked = Linkage$.cells.get(206);
        if (linked == null) {
            try {
                linked = Linkage$.keep(206, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(206, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 207: design for the ring block at (x+1, z-2).
     */
    private static TDesign site$199(Core core) {
        Linkage$ linked = Linkage$.cells.get(207);
        if (linked == null) {
            try {
                linked = Linkage$.keep(207, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(207, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 208 to 212 (site$200 to site$204) feed the count-40 BORDER block at (x-1, y, z+2).
     */
    private static World site$200(Core core) {
        Linkage$ linked = Linkage$.cells.get(208);
        if (linked == null) {
            try {
                linked = Linkage$.keep(208, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(208, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 209: x for the ring block at (x-1, z+2).
     */
    private static int site$201(Core core) {
        Linkage$ linked = Linkage$.cells.get(209);
        if (linked == null) {
            try {
                linked = Linkage$.keep(209, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(209, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 210: y for the ring block at (x-1, z+2).
     */
    private static int site$202(Core core) {
        Linkage$ linked = Linkage$.cells.get(210);
        if (linked == null) {
            try {
                linked = Linkage$.keep(210, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(210, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 211: z for the ring block at (x-1, z+2).
     */
    private static int site$203(Core core) {
        Linkage$ linked = Linkage$.cells.get(211);
        if (linked == null) {
            try {
                linked = Linkage$.keep(211, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(211, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 212: design for the ring block at (x-1, z+2).
     */
    private static TDesign site$204(Core core) {
        Linkage$ linked = Linkage$.cells.get(212);
        if (linked == null) {
            try {
                linked = Linkage$.keep(212, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(212, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 213 to 217 (site$205 to site$209) feed the last count-40 BORDER block, at (x-1, y,
     * z-2).
     */
    private static World site$205(Core core) {
        Linkage$ linked = Linkage$.cells.get(213);
        if (linked == null) {
            try {
                linked = Linkage$.keep(213, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(213, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 214: x for the last ring block.
     */
    private static int site$206(Core core) {
        Linkage$ linked = Linkage$.cells.get(214);
        if (linked == null) {
            try {
                linked = Linkage$.keep(214, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(214, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 215: y for the last ring block.
     */
    private static int site$207(Core core) {
        Linkage$ linked = Linkage$.cells.get(215);
        if (linked == null) {
            try {
                linked = Linkage$.keep(215, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(215, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 216: z for the last ring block.
     */
    private static int site$208(Core core) {
        Linkage$ linked = Linkage$.cells.get(216);
        if (linked == null) {
            try {
                linked = Linkage$.keep(216, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(216, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 217: design for the last ring block.
     */
    private static TDesign site$209(Core core) {
        Linkage$ linked = Linkage$.cells.get(217);
        if (linked == null) {
            try {
                linked = Linkage$.keep(217, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(217, null, error);
            }
        }
        try {
            return (TDesign) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 218: TChest through handle$8 with type$6. Its SETTINGS_ISCHESTONE picks the chest
     * layout.
     */
    private static TChest site$210(Core core) {
        Linkage$ linked = Linkage$.cells.get(218);
        if (linked == null) {
            try {
                linked = Linkage$.keep(218, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u69ed", type$6()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(218, null, error);
            }
        }
        try {
            return (TChest) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Handles
    private static MethodHandle handle$8() {
        // Cell 219: bootstrap handle for all TChest reads. It gets its cell number where it is
        // first used, after site$210.
        Linkage$ linked = Linkage$.cells.get(219);
        if (linked == null) {
            try {
                linked = Linkage$.keep(219, MethodHandles.lookup().findStatic(e.class, "\u9635", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(219, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(219, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (Core) TChest.
     */
    private static MethodType type$6() {
        Class<?>[] parameters = {Core.class};
        return MethodType.methodType(TChest.class, parameters);
    }

    /**
     * Cell 220: the (String, String) boolean site used to match the chest mode. Its arguments are
     * the mode string and a StringCipher.decrypt result, in that order.
     */
    private static boolean site$211(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(220);
        if (linked == null) {
            try {
                linked = Linkage$.keep(220, Linkage$.site(handle$9(), MethodHandles.lookup(), "\u5ddc", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(220, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 221: bootstrap handle for all six mode comparisons.
     */
    private static MethodHandle handle$9() {
        Linkage$ linked = Linkage$.cells.get(221);
        if (linked == null) {
            try {
                linked = Linkage$.keep(221, MethodHandles.lookup().findStatic(e.class, "\uc090", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(221, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(221, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (String, String) boolean. The helper's boolean cast and its two String parameters must match
     * this exactly.
     */
    private static MethodType type$7() {
        Class<?>[] parameters = {String.class, String.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 222: TChest read for the first single-chest mode comparison.
     */
    private static TChest site$212(Core core) {
        Linkage$ linked = Linkage$.cells.get(222);
        if (linked == null) {
            try {
                linked = Linkage$.keep(222, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u69ed", type$6()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(222, null, error);
            }
        }
        try {
            return (TChest) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

/**
 * Runnable whose outward calls each go through a private static site method. Each one reads its
 * own numbered cell from Linkage$.cells, links the call site on first use and invokes its target
 * with invokeExact.
 */
    // Each site method links its call site once, caches it in its own cell and invokes it.
    private static int site$213(Integer value) {
        // Cell 223: Integer-to-int for the count-20 test of the first single-chest mode.
        Linkage$ linked = Linkage$.cells.get(223);
        if (linked == null) {
            try {
                linked = Linkage$.keep(223, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(223, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 224: count read for that test.
     */
    private static Integer site$214(Core core) {
        Linkage$ linked = Linkage$.cells.get(224);
        if (linked == null) {
            try {
                linked = Linkage$.keep(224, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(224, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 225: the (Core, Location, int, byte) void chest call through handle$10. It returns
     * nothing, so invokeExact is used here as a statement with no cast.
     */
    private static void site$215(Core core, Location location, int id, byte data) {
        Linkage$ linked = Linkage$.cells.get(225);
        if (linked == null) {
            try {
                linked = Linkage$.keep(225, Linkage$.site(handle$10(), MethodHandles.lookup(), "\u4794", type$8()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(225, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(core, location, id, data);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 226: bootstrap handle for every four-argument chest call, the one taking the int 15.
     */
    private static MethodHandle handle$10() {
        Linkage$ linked = Linkage$.cells.get(226);
        if (linked == null) {
            try {
                linked = Linkage$.keep(226, MethodHandles.lookup().findStatic(e.class, "\u993e", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(226, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(226, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (Core, Location, int, byte) void. The literal 15 and the byte cast in run supply the int and
     * byte exactly.
     */
    private static MethodType type$8() {
        Class<?>[] parameters = {Core.class, Location.class, int.class, byte.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cells 227 to 230 (site$216 to site$219) supply World, x, y and z for the first single-chest
     * Location.
     */
    private static World site$216(Core core) {
        Linkage$ linked = Linkage$.cells.get(227);
        if (linked == null) {
            try {
                linked = Linkage$.keep(227, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(227, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 228: x for the single chest at the base point.
     */
    private static int site$217(Core core) {
        Linkage$ linked = Linkage$.cells.get(228);
        if (linked == null) {
            try {
                linked = Linkage$.keep(228, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(228, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 229: y for the single chest; it is not lowered.
     */
    private static int site$218(Core core) {
        Linkage$ linked = Linkage$.cells.get(229);
        if (linked == null) {
            try {
                linked = Linkage$.keep(229, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(229, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 230: z for the single chest at the base point.
     */
    private static int site$219(Core core) {
        Linkage$ linked = Linkage$.cells.get(230);
        if (linked == null) {
            try {
                linked = Linkage$.keep(230, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(230, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 231: second single-chest mode comparison, reached only when the first one is false.
     */
    private static boolean site$220(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(231);
        if (linked == null) {
            try {
                linked = Linkage$.keep(231, Linkage$.site(handle$9(), MethodHandles.lookup(), "\u5ddc", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(231, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 232: TChest read for that comparison.
     */
    private static TChest site$221(Core core) {
        Linkage$ linked = Linkage$.cells.get(232);
        if (linked == null) {
            try {
                linked = Linkage$.keep(232, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u69ed", type$6()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(232, null, error);
            }
        }
        try {
            return (TChest) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 233: Integer-to-int for the second mode's count-20 test.
     */
    private static int site$222(Integer value) {
        Linkage$ linked = Linkage$.cells.get(233);
        if (linked == null) {
            try {
                linked = Linkage$.keep(233, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(233, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 234: count read for that test.
     */
    private static Integer site$223(Core core) {
        Linkage$ linked = Linkage$.cells.get(234);
        if (linked == null) {
            try {
                linked = Linkage$.keep(234, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(234, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 235: the (Core, Location, byte) void chest call through handle$11.
     */
    private static void site$224(Core core, Location location, byte data) {
        Linkage$ linked = Linkage$.cells.get(235);
        if (linked == null) {
            try {
                linked = Linkage$.keep(235, Linkage$.site(handle$11(), MethodHandles.lookup(), "\ubaf0", type$9()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(235, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(core, location, data);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 236: bootstrap handle for the three-argument chest calls of the second mode in both
     * layouts.
     */
    private static MethodHandle handle$11() {
        Linkage$ linked = Linkage$.cells.get(236);
        if (linked == null) {
            try {
                linked = Linkage$.keep(236, MethodHandles.lookup().findStatic(e.class, "\ufac3", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(236, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(236, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (Core, Location, byte) void, shared by the handle$11 and handle$12 chest calls. Only their
     * bootstrap handles differ.
     */
    private static MethodType type$9() {
        Class<?>[] parameters = {Core.class, Location.class, byte.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cells 237 to 240 (site$225 to site$228) supply the second mode's single-chest Location.
     */
    private static World site$225(Core core) {
        Linkage$ linked = Linkage$.cells.get(237);
        if (linked == null) {
            try {
                linked = Linkage$.keep(237, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(237, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 238: x for the second-mode single chest.
     */
    private static int site$226(Core core) {
        Linkage$ linked = Linkage$.cells.get(238);
        if (linked == null) {
            try {
                linked = Linkage$.keep(238, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(238, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 239: y for the second-mode single chest.
     */
    private static int site$227(Core core) {
        Linkage$ linked = Linkage$.cells.get(239);
        if (linked == null) {
            try {
                linked = Linkage$.keep(239, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(239, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 240: z for the second-mode single chest.
     */
    private static int site$228(Core core) {
        Linkage$ linked = Linkage$.cells.get(240);
        if (linked == null) {
            try {
                linked = Linkage$.keep(240, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(240, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 241: third single-chest mode comparison, the last one in that chain.
     */
    private static boolean site$229(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(241);
        if (linked == null) {
            try {
                linked = Linkage$.keep(241, Linkage$.site(handle$9(), MethodHandles.lookup(), "\u5ddc", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(241, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 242: TChest read for the third comparison.
     */
    private static TChest site$230(Core core) {
        Linkage$ linked = Linkage$.cells.get(242);
        if (linked == null) {
            try {
                linked = Linkage$.keep(242, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u69ed", type$6()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(242, null, error);
            }
        }
        try {
            return (TChest) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 243: Integer-to-int for the third mode's count-20 test.
     */
    private static int site$231(Integer value) {
        Linkage$ linked = Linkage$.cells.get(243);
        if (linked == null) {
            try {
                linked = Linkage$.keep(243, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(243, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 244: count read for that test.
     */
    private static Integer site$232(Core core) {
        Linkage$ linked = Linkage$.cells.get(244);
        if (linked == null) {
            try {
                linked = Linkage$.keep(244, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(244, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 245 to 248 (site$233 to site$236) supply the Location that also receives the lightning
     * effect.
     */
    private static World site$233(Core core) {
        Linkage$ linked = Linkage$.cells.get(245);
        if (linked == null) {
            try {
                linked = Linkage$.keep(245, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(245, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 246: x for the lightning single chest.
     */
    private static int site$234(Core core) {
        Linkage$ linked = Linkage$.cells.get(246);
        if (linked == null) {
            try {
                linked = Linkage$.keep(246, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(246, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 247: y for the lightning single chest.
     */
    private static int site$235(Core core) {
        Linkage$ linked = Linkage$.cells.get(247);
        if (linked == null) {
            try {
                linked = Linkage$.keep(247, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(247, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 248: z for the lightning single chest.
     */
    private static int site$236(Core core) {
        Linkage$ linked = Linkage$.cells.get(248);
        if (linked == null) {
            try {
                linked = Linkage$.keep(248, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(248, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 249: the chest call through handle$12 that run follows with a lightning effect in each
     * case.
     */
    private static void site$237(Core core, Location location, byte data) {
        Linkage$ linked = Linkage$.cells.get(249);
        if (linked == null) {
            try {
                linked = Linkage$.keep(249, Linkage$.site(handle$12(), MethodHandles.lookup(), "\u1e62", type$9()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(249, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(core, location, data);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 250: bootstrap handle for the chest calls of the third mode in both layouts.
     */
    private static MethodHandle handle$12() {
        Linkage$ linked = Linkage$.cells.get(250);
        if (linked == null) {
            try {
                linked = Linkage$.keep(250, MethodHandles.lookup().findStatic(e.class, "\u82e4", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(250, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(250, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Cell 251: first four-chest mode comparison, made only when SETTINGS_ISCHESTONE is false.
     */
    private static boolean site$238(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(251);
        if (linked == null) {
            try {
                linked = Linkage$.keep(251, Linkage$.site(handle$9(), MethodHandles.lookup(), "\u5ddc", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(251, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 252: TChest read for that comparison.
     */
    private static TChest site$239(Core core) {
        Linkage$ linked = Linkage$.cells.get(252);
        if (linked == null) {
            try {
                linked = Linkage$.keep(252, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u69ed", type$6()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(252, null, error);
            }
        }
        try {
            return (TChest) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 253: Integer-to-int for the count-30 test, the first chest of the four.
     */
    private static int site$240(Integer value) {
        Linkage$ linked = Linkage$.cells.get(253);
        if (linked == null) {
            try {
                linked = Linkage$.keep(253, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(253, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 254: count read for that test.
     */
    private static Integer site$241(Core core) {
        Linkage$ linked = Linkage$.cells.get(254);
        if (linked == null) {
            try {
                linked = Linkage$.keep(254, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(254, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 255: chest call with int 15 and byte 4 for the +x chest.
     */
    private static void site$242(Core core, Location location, int id, byte data) {
        Linkage$ linked = Linkage$.cells.get(255);
        if (linked == null) {
            try {
                linked = Linkage$.keep(255, Linkage$.site(handle$10(), MethodHandles.lookup(), "\u4794", type$8()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(255, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(core, location, id, data);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cells 256 to 259 (site$243 to site$246) supply the +x Location; run adds two to x.
     */
    private static World site$243(Core core) {
        Linkage$ linked = Linkage$.cells.get(256);
        if (linked == null) {
            try {
                linked = Linkage$.keep(256, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(256, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 257: x, raised by two in run; base x 10 gives 12.
     */
    private static int site$244(Core core) {
        Linkage$ linked = Linkage$.cells.get(257);
        if (linked == null) {
            try {
                linked = Linkage$.keep(257, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(257, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 258: y for the +x chest.
     */
    private static int site$245(Core core) {
        Linkage$ linked = Linkage$.cells.get(258);
        if (linked == null) {
            try {
                linked = Linkage$.keep(258, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(258, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 259: z for the +x chest.
     */
    private static int site$246(Core core) {
        Linkage$ linked = Linkage$.cells.get(259);
        if (linked == null) {
            try {
                linked = Linkage$.keep(259, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(259, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 260: Integer-to-int for the count-25 test.
     */
    private static int site$247(Integer value) {
        Linkage$ linked = Linkage$.cells.get(260);
        if (linked == null) {
            try {
                linked = Linkage$.keep(260, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(260, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

/**
 * Lazily linked call sites: each site links once and keeps its linkage (or the linkage error) in a fixed cell.
 */
    private static Integer site$248(Core core) {
        // Cell 261: count read for the count-25 test.
        Linkage$ $ = Linkage$.cells.get(261);
        if ($ == null) {
            try {
                $ = Linkage$.keep(261, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(261, null, t);
            }
        }
        try {
            return (Integer) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 262: chest call with int 15 and byte 6 for the +z chest.
     */
    private static void site$249(Core core, Location loc, int slot, byte globalId) {
        Linkage$ $ = Linkage$.cells.get(262);
        if ($ == null) {
            try {
                $ = Linkage$.keep(262, Linkage$.site(handle$10(), MethodHandles.lookup(), "\u4794", type$8()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(262, null, t);
            }
        }
        try {
            ((CallSite) $.get()).getTarget().invokeExact(core, loc, slot, globalId);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cells 263 to 266 (site$250 to site$253) supply the +z Location; run adds two to z.
     */
    private static World site$250(Core core) {
        Linkage$ $ = Linkage$.cells.get(263);
        if ($ == null) {
            try {
                $ = Linkage$.keep(263, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(263, null, t);
            }
        }
        try {
            return (World) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 264: x for the +z chest.
     */
    private static int site$251(Core core) {
        Linkage$ $ = Linkage$.cells.get(264);
        if ($ == null) {
            try {
                $ = Linkage$.keep(264, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(264, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 265: y for the +z chest.
     */
    private static int site$252(Core core) {
        Linkage$ $ = Linkage$.cells.get(265);
        if ($ == null) {
            try {
                $ = Linkage$.keep(265, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(265, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 266: z, raised by two; base z -3 gives -1.
     */
    private static int site$253(Core core) {
        Linkage$ $ = Linkage$.cells.get(266);
        if ($ == null) {
            try {
                $ = Linkage$.keep(266, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(266, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 267: Integer-to-int for the count-20 test of the four-chest layout.
     */
    private static int site$254(Integer i) {
        Linkage$ $ = Linkage$.cells.get(267);
        if ($ == null) {
            try {
                $ = Linkage$.keep(267, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(267, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 268: count read for that test.
     */
    private static Integer site$255(Core core) {
        Linkage$ $ = Linkage$.cells.get(268);
        if ($ == null) {
            try {
                $ = Linkage$.keep(268, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(268, null, t);
            }
        }
        try {
            return (Integer) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 269: chest call with int 15 and byte 5 for the -x chest.
     */
    private static void site$256(Core core, Location loc, int slot, byte globalId) {
        Linkage$ $ = Linkage$.cells.get(269);
        if ($ == null) {
            try {
                $ = Linkage$.keep(269, Linkage$.site(handle$10(), MethodHandles.lookup(), "\u4794", type$8()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(269, null, t);
            }
        }
        try {
            ((CallSite) $.get()).getTarget().invokeExact(core, loc, slot, globalId);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cells 270 to 273 (site$257 to site$260) supply the -x Location.
     */
    private static World site$257(Core core) {
        Linkage$ $ = Linkage$.cells.get(270);
        if ($ == null) {
            try {
                $ = Linkage$.keep(270, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(270, null, t);
            }
        }
        try {
            return (World) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 271: x, lowered by two; base x 10 gives 8.
     */
    private static int site$258(Core core) {
        Linkage$ $ = Linkage$.cells.get(271);
        if ($ == null) {
            try {
                $ = Linkage$.keep(271, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(271, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 272: y for the -x chest.
     */
    private static int site$259(Core core) {
        Linkage$ $ = Linkage$.cells.get(272);
        if ($ == null) {
            try {
                $ = Linkage$.keep(272, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(272, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 273: z for the -x chest.
     */
    private static int site$260(Core core) {
        Linkage$ $ = Linkage$.cells.get(273);
        if ($ == null) {
            try {
                $ = Linkage$.keep(273, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(273, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 274: Integer-to-int for the count-15 test.
     */
    private static int site$261(Integer i) {
        Linkage$ $ = Linkage$.cells.get(274);
        if ($ == null) {
            try {
                $ = Linkage$.keep(274, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(274, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 275: count read for the count-15 test.
     */
    private static Integer site$262(Core core) {
        Linkage$ $ = Linkage$.cells.get(275);
        if ($ == null) {
            try {
                $ = Linkage$.keep(275, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(275, null, t);
            }
        }
        try {
            return (Integer) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 276: chest call with int 15 and byte 3 for the -z chest.
     */
    private static void site$263(Core core, Location loc, int slot, byte globalId) {
        Linkage$ $ = Linkage$.cells.get(276);
        if ($ == null) {
            try {
                $ = Linkage$.keep(276, Linkage$.site(handle$10(), MethodHandles.lookup(), "\u4794", type$8()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(276, null, t);
            }
        }
        try {
            ((CallSite) $.get()).getTarget().invokeExact(core, loc, slot, globalId);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cells 277 to 280 (site$264 to site$267) supply the -z Location.
     */
    private static World site$264(Core core) {
        Linkage$ $ = Linkage$.cells.get(277);
        if ($ == null) {
            try {
                $ = Linkage$.keep(277, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(277, null, t);
            }
        }
        try {
            return (World) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 278: x for the -z chest.
     */
    private static int site$265(Core core) {
        Linkage$ $ = Linkage$.cells.get(278);
        if ($ == null) {
            try {
                $ = Linkage$.keep(278, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(278, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 279: y for the -z chest.
     */
    private static int site$266(Core core) {
        Linkage$ $ = Linkage$.cells.get(279);
        if ($ == null) {
            try {
                $ = Linkage$.keep(279, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(279, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 280: z, lowered by two; base z -3 gives -5.
     */
    private static int site$267(Core core) {
        Linkage$ $ = Linkage$.cells.get(280);
        if ($ == null) {
            try {
                $ = Linkage$.keep(280, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(280, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 281: second four-chest mode comparison.
     */
    private static boolean site$268(String a, String b) {
        Linkage$ $ = Linkage$.cells.get(281);
        if ($ == null) {
            try {
                $ = Linkage$.keep(281, Linkage$.site(handle$9(), MethodHandles.lookup(), "\u5ddc", type$7()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(281, null, t);
            }
        }
        try {
            return (boolean) ((CallSite) $.get()).getTarget().invokeExact(a, b);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 282: TChest read for it.
     */
    private static TChest site$269(Core core) {
        Linkage$ $ = Linkage$.cells.get(282);
        if ($ == null) {
            try {
                $ = Linkage$.keep(282, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u69ed", type$6()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(282, null, t);
            }
        }
        try {
            return (TChest) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 283: Integer-to-int for this mode's count-30 test.
     */
    private static int site$270(Integer i) {
        Linkage$ $ = Linkage$.cells.get(283);
        if ($ == null) {
            try {
                $ = Linkage$.keep(283, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(283, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 284: count read for that test.
     */
    private static Integer site$271(Core core) {
        Linkage$ $ = Linkage$.cells.get(284);
        if ($ == null) {
            try {
                $ = Linkage$.keep(284, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(284, null, t);
            }
        }
        try {
            return (Integer) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 285: handle$11 chest call with byte 4 for the +x chest of the second mode.
     */
    private static void site$272(Core core, Location loc, byte globalId) {
        Linkage$ $ = Linkage$.cells.get(285);
        if ($ == null) {
            try {
                $ = Linkage$.keep(285, Linkage$.site(handle$11(), MethodHandles.lookup(), "\ubaf0", type$9()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(285, null, t);
            }
        }
        try {
            ((CallSite) $.get()).getTarget().invokeExact(core, loc, globalId);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cells 286 to 289 (site$273 to site$276) supply that Location.
     */
    private static World site$273(Core core) {
        Linkage$ $ = Linkage$.cells.get(286);
        if ($ == null) {
            try {
                $ = Linkage$.keep(286, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(286, null, t);
            }
        }
        try {
            return (World) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 287: x, raised by two in run.
     */
    private static int site$274(Core core) {
        Linkage$ $ = Linkage$.cells.get(287);
        if ($ == null) {
            try {
                $ = Linkage$.keep(287, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(287, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 288: y for the second-mode +x chest.
     */
    private static int site$275(Core core) {
        Linkage$ $ = Linkage$.cells.get(288);
        if ($ == null) {
            try {
                $ = Linkage$.keep(288, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(288, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 289: z for the second-mode +x chest.
     */
    private static int site$276(Core core) {
        Linkage$ $ = Linkage$.cells.get(289);
        if ($ == null) {
            try {
                $ = Linkage$.keep(289, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(289, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 290: Integer-to-int for this mode's count-20 test.
     */
    private static int site$277(Integer i) {
        Linkage$ $ = Linkage$.cells.get(290);
        if ($ == null) {
            try {
                $ = Linkage$.keep(290, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(290, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 291: count read for that test.
     */
    private static Integer site$278(Core core) {
        Linkage$ $ = Linkage$.cells.get(291);
        if ($ == null) {
            try {
                $ = Linkage$.keep(291, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(291, null, t);
            }
        }
        try {
            return (Integer) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 292: handle$11 chest call with byte 6 for the +z chest.
     */
    private static void site$279(Core core, Location loc, byte globalId) {
        Linkage$ $ = Linkage$.cells.get(292);
        if ($ == null) {
            try {
                $ = Linkage$.keep(292, Linkage$.site(handle$11(), MethodHandles.lookup(), "\ubaf0", type$9()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(292, null, t);
            }
        }
        try {
            ((CallSite) $.get()).getTarget().invokeExact(core, loc, globalId);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cells 293 to 296 (site$280 to site$283) supply the +z Location.
     */
    private static World site$280(Core core) {
        Linkage$ $ = Linkage$.cells.get(293);
        if ($ == null) {
            try {
                $ = Linkage$.keep(293, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(293, null, t);
            }
        }
        try {
            return (World) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 294: x for the second-mode +z chest.
     */
    private static int site$281(Core core) {
        Linkage$ $ = Linkage$.cells.get(294);
        if ($ == null) {
            try {
                $ = Linkage$.keep(294, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(294, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 295: y for the second-mode +z chest.
     */
    private static int site$282(Core core) {
        Linkage$ $ = Linkage$.cells.get(295);
        if ($ == null) {
            try {
                $ = Linkage$.keep(295, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(295, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 296: z, raised by two in run.
     */
    private static int site$283(Core core) {
        Linkage$ $ = Linkage$.cells.get(296);
        if ($ == null) {
            try {
                $ = Linkage$.keep(296, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(296, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 297: Integer-to-int for the count-10 test.
     */
    private static int site$284(Integer i) {
        Linkage$ $ = Linkage$.cells.get(297);
        if ($ == null) {
            try {
                $ = Linkage$.keep(297, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(297, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 298: count read for the count-10 test.
     */
    private static Integer site$285(Core core) {
        Linkage$ $ = Linkage$.cells.get(298);
        if ($ == null) {
            try {
                $ = Linkage$.keep(298, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(298, null, t);
            }
        }
        try {
            return (Integer) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Cell 299: handle$11 chest call with byte 5 for the -x chest.
     */
    private static void site$286(Core core, Location loc, byte globalId) {
        Linkage$ $ = Linkage$.cells.get(299);
        if ($ == null) {
            try {
                $ = Linkage$.keep(299, Linkage$.site(handle$11(), MethodHandles.lookup(), "\ubaf0", type$9()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(299, null, t);
            }
        }
        try {
            ((CallSite) $.get()).getTarget().invokeExact(core, loc, globalId);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

/**
 * Each helper below owns one numbered slot in Linkage$.cells, counted from 300 to 338 in
 * declaration order. The slot number, not the helper's name or its handle, decides which cached
 * link is reused, so a new helper needs a slot that no other helper already uses.
 */
  // Each call site is linked on first use and cached in its slot; a failed link is cached as well.
  private static World site$287(Core handle) {
    // Cell 300: World for the second-mode -x chest.
    Linkage$ bridge = Linkage$.cells.get(300);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(300, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(300, null, thrown);
      }
    }
    try {
      return (World) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 301: x, lowered by two in run.
   */
  private static int site$288(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(301);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(301, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(301, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 302: y for the second-mode -x chest.
   */
  private static int site$289(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(302);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(302, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(302, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 303: z for the second-mode -x chest.
   */
  private static int site$290(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(303);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(303, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(303, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 304: Integer-to-int for the count-0 test. 0 is the last value at which a chest goes down
   * before the countdown reaches -1.
   */
  private static int site$291(Integer record) {
    Linkage$ bridge = Linkage$.cells.get(304);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(304, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(304, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(record);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 305: count read for the count-0 test.
   */
  private static Integer site$292(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(305);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(305, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(305, null, thrown);
      }
    }
    try {
      return (Integer) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 306: handle$11 chest call with byte 3 for the -z chest.
   */
  private static void site$293(Core handle, Location place, byte kind) {
    Linkage$ bridge = Linkage$.cells.get(306);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(306, Linkage$.site(handle$11(), MethodHandles.lookup(), "\ubaf0", type$9()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(306, null, thrown);
      }
    }
    try {
      ((CallSite) bridge.get()).getTarget().invokeExact(handle, place, kind);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cells 307 to 310 (site$294 to site$297) supply the -z Location.
   */
  private static World site$294(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(307);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(307, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(307, null, thrown);
      }
    }
    try {
      return (World) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 308: x for the second-mode -z chest.
   */
  private static int site$295(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(308);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(308, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(308, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 309: y for the second-mode -z chest.
   */
  private static int site$296(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(309);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(309, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(309, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 310: z, lowered by two in run.
   */
  private static int site$297(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(310);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(310, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(310, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 311: third four-chest mode comparison, the last in its chain.
   */
  private static boolean site$298(String text, String item) {
    Linkage$ bridge = Linkage$.cells.get(311);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(311, Linkage$.site(handle$9(), MethodHandles.lookup(), "\u5ddc", type$7()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(311, null, thrown);
      }
    }
    try {
      return (boolean) ((CallSite) bridge.get()).getTarget().invokeExact(text, item);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 312: TChest read for it.
   */
  private static TChest site$299(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(312);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(312, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u69ed", type$6()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(312, null, thrown);
      }
    }
    try {
      return (TChest) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 313: Integer-to-int for the lightning mode's count-30 test.
   */
  private static int site$300(Integer record) {
    Linkage$ bridge = Linkage$.cells.get(313);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(313, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(313, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(record);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 314: count read for that test.
   */
  private static Integer site$301(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(314);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(314, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(314, null, thrown);
      }
    }
    try {
      return (Integer) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cells 315 to 318 (site$302 to site$305) supply the +x Location that both the chest call and
   * the lightning use.
   */
  private static World site$302(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(315);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(315, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(315, null, thrown);
      }
    }
    try {
      return (World) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 316: x, raised by two in run.
   */
  private static int site$303(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(316);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(316, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(316, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 317: y for the lightning +x chest.
   */
  private static int site$304(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(317);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(317, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(317, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 318: z for the lightning +x chest.
   */
  private static int site$305(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(318);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(318, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(318, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 319: handle$12 chest call with byte 4 for the +x chest.
   */
  private static void site$306(Core handle, Location place, byte kind) {
    Linkage$ bridge = Linkage$.cells.get(319);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(319, Linkage$.site(handle$12(), MethodHandles.lookup(), "\u1e62", type$9()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(319, null, thrown);
      }
    }
    try {
      ((CallSite) bridge.get()).getTarget().invokeExact(handle, place, kind);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 320: Integer-to-int for the lightning mode's count-20 test.
   */
  private static int site$307(Integer record) {
    Linkage$ bridge = Linkage$.cells.get(320);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(320, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(320, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(record);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 321: count read for that test.
   */
  private static Integer site$308(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(321);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(321, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(321, null, thrown);
      }
    }
    try {
      return (Integer) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cells 322 to 325 (site$309 to site$312) supply the +z Location.
   */
  private static World site$309(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(322);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(322, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(322, null, thrown);
      }
    }
    try {
      return (World) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 323: x for the lightning +z chest.
   */
  private static int site$310(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(323);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(323, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(323, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 324: y for the lightning +z chest.
   */
  private static int site$311(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(324);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(324, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(324, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 325: z, raised by two in run.
   */
  private static int site$312(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(325);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(325, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(325, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 326: handle$12 chest call with byte 6 for the +z chest.
   */
  private static void site$313(Core handle, Location place, byte kind) {
    Linkage$ bridge = Linkage$.cells.get(326);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(326, Linkage$.site(handle$12(), MethodHandles.lookup(), "\u1e62", type$9()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(326, null, thrown);
      }
    }
    try {
      ((CallSite) bridge.get()).getTarget().invokeExact(handle, place, kind);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 327: Integer-to-int for the lightning mode's count-10 test.
   */
  private static int site$314(Integer record) {
    Linkage$ bridge = Linkage$.cells.get(327);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(327, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(327, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(record);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 328: count read for that test.
   */
  private static Integer site$315(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(328);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(328, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(328, null, thrown);
      }
    }
    try {
      return (Integer) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cells 329 to 332 (site$316 to site$319) supply the -x Location.
   */
  private static World site$316(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(329);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(329, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(329, null, thrown);
      }
    }
    try {
      return (World) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 330: x, lowered by two in run.
   */
  private static int site$317(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(330);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(330, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(330, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 331: y for the lightning -x chest.
   */
  private static int site$318(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(331);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(331, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(331, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 332: z for the lightning -x chest.
   */
  private static int site$319(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(332);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(332, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(332, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 333: handle$12 chest call with byte 5 for the -x chest.
   */
  private static void site$320(Core handle, Location place, byte kind) {
    Linkage$ bridge = Linkage$.cells.get(333);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(333, Linkage$.site(handle$12(), MethodHandles.lookup(), "\u1e62", type$9()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(333, null, thrown);
      }
    }
    try {
      ((CallSite) bridge.get()).getTarget().invokeExact(handle, place, kind);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 334: Integer-to-int for the lightning mode's count-0 test.
   */
  private static int site$321(Integer record) {
    Linkage$ bridge = Linkage$.cells.get(334);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(334, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(334, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(record);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 335: count read for that test.
   */
  private static Integer site$322(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(335);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(335, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(335, null, thrown);
      }
    }
    try {
      return (Integer) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cells 336 to 339 (site$323 to site$326) supply the -z Location.
   */
  private static World site$323(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(336);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(336, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(336, null, thrown);
      }
    }
    try {
      return (World) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 337: x for the lightning -z chest.
   */
  private static int site$324(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(337);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(337, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(337, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Cell 338: y for the lightning -z chest.
   */
  private static int site$325(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(338);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(338, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(338, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

	/**
	 * Cell 339: z, lowered by two in run. The cell number is kept in a local here, but it is the
	 * same fixed slot as in the other helpers.
	 */
	private static int site$326(Core core) {
		Object invocation;
		final int cell = 339;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$6(), MethodHandles.lookup(), "\uFA7D", e.type$4()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		// The int was boxed into an Object above and is unboxed here, so the value is returned
		// unchanged.
		return (int) invocation;
	}

	/**
	 * Cell 340: handle$12 chest call with byte 3 for the last lightning chest.
	 */
	private static void site$327(Core core, Location location, byte value) {
		final int cell = 340;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$12(), MethodHandles.lookup(), "\u1E62", e.type$9()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(core, location, value);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Cell 341: Integer-to-int for the countdown's -1 test.
	 */
	private static int site$328(Integer boxed) {
		Object invocation;
		final int cell = 341;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$0(), MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	/**
	 * Cell 342: count read for the -1 test.
	 */
	private static Integer site$329(Core core) {
		Object invocation;
		final int cell = 342;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$2(), MethodHandles.lookup(), "\u9461", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 343: passes the Core and the lowered count to the handle$13 site with type$10. The
	 * building and finishing countdowns both use this handle, each through its own cell.
	 */
	private static Integer site$330(Core core, Integer boxed) {
		Object invocation;
		final int cell = 343;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$13(), MethodHandles.lookup(), "\u9DCF", e.type$10()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core, boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 344: bootstrap handle for the count hand-back. site$330 and site$342 share it.
	 */
	private static MethodHandle handle$13() {
		final int cell = 344;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, MethodHandles.lookup().findStatic(
					e.class, "\u65CA", 
					e.type$0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Core, Integer) Integer, shared by the handle$13 and handle$17 sites.
	 */
	private static MethodType type$10() {
		Class<?>[] parameters = new Class[2];
		parameters[0] = Core.class;
		parameters[1] = Integer.class;
		return MethodType.methodType(Integer.class, parameters);
	}

	/**
	 * Cell 345: turns the lowered int back into an Integer through the handle$14 site with
	 * type$11. Example: a count of 5 reads as 5, becomes 4 and is boxed here.
	 */
	private static Integer site$331(int number) {
		Object invocation;
		final int cell = 345;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$14(), MethodHandles.lookup(), "\u3D92", e.type$11()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(number);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 346: bootstrap handle for the int-to-Integer sites, including the one that boxes the
	 * literal 2.
	 */
	private static MethodHandle handle$14() {
		final int cell = 346;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					MethodHandles.lookup()
						.findStatic(e.class, "\u1E09", 
							e.type$0()), 
					null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (int) Integer, the reverse of type$1.
	 */
	private static MethodType type$11() {
		Class<?>[] parameters = new Class[1];
		parameters[0] = int.class;
		return MethodType.methodType(Integer.class, parameters);
	}

	/**
	 * Cell 347: Integer-to-int ahead of the subtraction in the building countdown.
	 */
	private static int site$332(Integer boxed) {
		Object invocation;
		final int cell = 347;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$0(), MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	/**
	 * Cell 348: the second count read of the building countdown.
	 */
	private static Integer site$333(Core core) {
		Object invocation;
		final int cell = 348;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$2(), MethodHandles.lookup(), "\u9461", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 349: Integer-to-int for the stage test against 1.
	 */
	private static int site$334(Integer boxed) {
		Object invocation;
		final int cell = 349;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$0(), 
						MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	/**
	 * Cell 350: stage read through handle$1 for the finishing branch.
	 */
	private static Integer site$335(Core core) {
		Object invocation;
		final int cell = 350;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$1(), MethodHandles.lookup(), "\u9EF1", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 351: Integer-to-int for the clearing test against 70.
	 */
	private static int site$336(Integer boxed) {
		Object invocation;
		final int cell = 351;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$0(), 
						MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	/**
	 * Cell 352: count read for the clearing test.
	 */
	private static Integer site$337(Core core) {
		Object invocation;
		final int cell = 352;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$2(), MethodHandles.lookup(), "\u9461", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 353: returns the List of Locations that run walks, through handle$15 with type$12. The
	 * raw List return type is what type$12 names, so it matches invokeExact.
	 */
	private static List site$338(Core core) {
		Object invocation;
		final int cell = 353;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$15(), 
						MethodHandles.lookup(), "\u7767", e.type$12()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (List) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (List) invocation;
	}

	/**
	 * Cell 354: bootstrap handle for the list run walks.
	 */
	private static MethodHandle handle$15() {
		final int cell = 354;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					MethodHandles.lookup()
						.findStatic(e.class, "\uACED", 
							e.type$0()), 
					null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Core) List, shared by the two list reads. Only their handles differ.
	 */
	private static MethodType type$12() {
		Class<?>[] parameters = new Class[1];
		parameters[0] = Core.class;
		return MethodType.methodType(List.class, parameters);
	}

	/**
	 * Cell 355: returns the List that decides which Locations are left in place, through
	 * handle$16.
	 */
	private static List site$339(Core core) {
		Object invocation;
		final int cell = 355;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$16(), 
						MethodHandles.lookup(), "\u370B", e.type$12()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (List) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (List) invocation;
	}

	/**
	 * Cell 356: bootstrap handle for the list of Locations that are kept.
	 */
	private static MethodHandle handle$16() {
		final int cell = 356;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					MethodHandles.lookup()
						.findStatic(e.class, "\u4814", 
							e.type$0()), 
					null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Cell 357: Integer-to-int for the finishing countdown's zero test.
	 */
	private static int site$340(Integer boxed) {
		Object invocation;
		final int cell = 357;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$0(), MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	/**
	 * Cell 358: count read for the zero test.
	 */
	private static Integer site$341(Core core) {
		Object invocation;
		final int cell = 358;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$2(), MethodHandles.lookup(), "\u9461", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 359: the finishing countdown's hand-back, through the same handle$13 as site$330 but in
	 * its own cell.
	 */
	private static Integer site$342(Core core, Integer boxed) {
		Object invocation;
		final int cell = 359;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$13(), MethodHandles.lookup(), "\u9DCF", e.type$10()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core, boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 360: boxes the lowered count for site$342.
	 */
	private static Integer site$343(int number) {
		Object invocation;
		final int cell = 360;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$14(), MethodHandles.lookup(), "\u3D92", e.type$11()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(number);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 361: Integer-to-int ahead of the subtraction in the finishing countdown.
	 */
	private static int site$344(Integer boxed) {
		Object invocation;
		final int cell = 361;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$0(), MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	/**
	 * Cell 362: count read for the subtraction.
	 */
	private static Integer site$345(Core core) {
		Object invocation;
		final int cell = 362;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$2(), MethodHandles.lookup(), "\u9461", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 363: passes the Core and the boxed 2 to the handle$17 site. It has the same type as the
	 * countdown hand-back but a different bootstrap handle.
	 */
	private static Integer site$346(Core core, Integer boxed) {
		Object invocation;
		final int cell = 363;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$17(), MethodHandles.lookup(), "\uBCDC", e.type$10()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core, boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 364: bootstrap handle used only by site$346.
	 */
	private static MethodHandle handle$17() {
		final int cell = 364;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					MethodHandles.lookup()
						.findStatic(e.class, "\u9577", 
							e.type$0()), 
					null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Cell 365: boxes the literal 2 through the handle$14 site.
	 */
	private static Integer site$347(int number) {
		Object invocation;
		final int cell = 365;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$14(), MethodHandles.lookup(), "\u3D92", e.type$11()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(number);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 366: Integer-to-int for the stage test against 2.
	 */
	private static int site$348(Integer boxed) {
		Object invocation;
		final int cell = 366;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$0(), MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	/**
	 * Cell 367: the third stage read through handle$1, made only when the stage is not 1.
	 */
	private static Integer site$349(Core core) {
		Object invocation;
		final int cell = 367;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$1(), MethodHandles.lookup(), "\u9EF1", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Cell 368: the Location at which the sound is played, through handle$18 with type$13.
	 */
	private static Location site$350(Core core) {
		Object invocation;
		final int cell = 368;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$18(), MethodHandles.lookup(), "\u6171", e.type$13()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Location) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Location) invocation;
	}

	/**
	 * Cell 369: bootstrap handle used only by site$350.
	 */
	private static MethodHandle handle$18() {
		final int cell = 369;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					MethodHandles.lookup()
						.findStatic(e.class, "\u8C38", 
							e.type$0()), 
					null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Core) Location.
	 */
	private static MethodType type$13() {
		Class<?>[] parameters = new Class[1];
		parameters[0] = Core.class;
		return MethodType.methodType(Location.class, parameters);
	}

	/**
	 * Cell 370: design read for its SOUNDONCHESTCREATION field.
	 */
	private static TDesign site$351(Core core) {
		Object invocation;
		final int cell = 370;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$7(), 
						MethodHandles.lookup(), "\u5E54", e.type$5()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (TDesign) ((CallSite) linked.get()).getTarget()
				.invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (TDesign) invocation;
	}

	/**
	 * Cell 371: passes the Core and true to the handle$19 site with type$14. It returns nothing.
	 */
	private static void site$352(Core core, boolean flag) {
		final int cell = 371;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$19(), MethodHandles.lookup(), "\u463F", e.type$14()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(core, flag);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Cell 372, the highest cell used: bootstrap handle used only by site$352.
	 */
	private static MethodHandle handle$19() {
		final int cell = 372;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					MethodHandles.lookup()
						.findStatic(e.class, "\u02C8", 
							e.type$0()), 
					null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Core, boolean) void. The flag must be a primitive boolean to match invokeExact.
	 */
	private static MethodType type$14() {
		Class<?>[] parameters = new Class[2];
		parameters[0] = Core.class;
		parameters[1] = boolean.class;
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Write-once record of one link attempt. Each keep call stores either a value (a CallSite or a
	 * MethodHandle) or the LinkageError met while producing it, passing null for the other.
	 */
	private static final class Linkage$ {
		/**
		 * One cell per site$N and handle$N helper, indexed by the literal each helper passes.
		 * Cells 0 to 372 are all in use, so a new helper needs the size raised. A cell stays null
		 * until its first link attempt and is never replaced after that.
		 */
		static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(373);
		/**
		 * Holds the CallSite or MethodHandle; callers cast it to the kind they expect.
		 */
		final Object value;

		/**
		 * Non-null only for a failed link. get checks it first, so a stored value is never
		 * returned alongside an error.
		 */
		final LinkageError error;

		Linkage$(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Stores only if the cell is still empty, then returns whatever the cell holds. If two
		 * threads link the same cell at once, both build a result, but only the first stored is
		 * kept and both callers get that one.
		 */
		static Linkage$ keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage$(value, error));
			return cells.get(cell);
		}

		/**
		 * Rethrows the stored error on every call. A failed link is never retried: each later use
		 * of the cell throws the same LinkageError instance.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * Runs a bootstrap handle with (lookup, name, type) and demands a CallSite whose target
		 * type equals the requested type in arguments[2]. invokeWithArguments adapts the Lookup to
		 * the bootstrap's Object parameter.
		 */
		static Object site(final MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				// ClassCastException and WrongMethodTypeException are not Errors, so the catch
				// below wraps them in BootstrapMethodError, a LinkageError, which the calling
				// helper caches.
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				} else if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				} else {
					return made;
				}
			} catch (Error error) {
				// Errors thrown by the bootstrap pass through unwrapped. A LinkageError among them
				// is cached by the calling helper; any other Error leaves that helper's cell
				// empty, so the next call tries to link again.
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Variant of site for bootstraps that return a plain value. It requires at least two
		 * parameters with a Lookup first, runs the bootstrap, and passes the result through an
		 * identity handle for the class in arguments[2].
		 */
		static Object constant(final MethodHandle bootstrap, Object... arguments) {
			try {
				// A bootstrap with fewer than two parameters, or without a Lookup first, is
				// refused before it runs. This BootstrapMethodError is an Error and leaves through
				// the catch below unchanged.
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				} else {
					// invoke adapts the result to the identity handle's class, so a value of the
					// wrong type fails here with ClassCastException, which the catch below wraps.
					return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Turns a lookup failure into a LinkageError. An existing LinkageError cause is returned
		 * as it is. Otherwise the error type follows the exception type, defaulting to
		 * IncompatibleClassChangeError for anything else, such as ClassNotFoundException.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			// The three checks test distinct exception classes, so at most one of them replaces
			// the default.
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// The cause is the exception's own cause when present, else the exception itself, so
			// the original message and stack trace stay reachable.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * Rethrows any Throwable, checked or not, without wrapping: T is erased, so the cast does
		 * nothing at run time. It never returns; the RuntimeException return type lets callers
		 * write throw pass(t) so the compiler sees the path end.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
