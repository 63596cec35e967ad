package com.belribex;

import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.bukkit.Location;

import ru.briritia.tcc.tutils.TBlock;
import ru.briritia.tcc.utils.Utils;

final class e implements Runnable
{
    private Core a_2;
    // Lazily filled cache of resolved call sites, indexed per bootstrap method
    private static transient volatile Object[] 㓓;
    
    e(final Core a_2) {
        this.a_2 = a_2;
    }
    
    public final void run() {
        if (site$0(site$1(a_2)) == 0) {
            if (site$2(site$3(a_2)) == 100) {
                Utils.placeBlock(site$4(a_2), site$5(a_2), site$6(a_2) - 1, site$7(a_2), site$8(a_2).CENTER, true);
            }
            if (site$9(site$10(a_2)) == 85) {
                Utils.placeBlock(site$11(a_2), site$12(a_2) - 1, site$13(a_2) - 1, site$14(a_2), site$15(a_2).NEARCENTER, true);
                Utils.placeBlock(site$16(a_2), site$17(a_2) + 1, site$18(a_2) - 1, site$19(a_2), site$20(a_2).NEARCENTER, true);
                Utils.placeBlock(site$21(a_2), site$22(a_2) - 2, site$23(a_2) - 1, site$24(a_2), site$25(a_2).AVERAGE, true);
                Utils.placeBlock(site$26(a_2), site$27(a_2) + 2, site$28(a_2) - 1, site$29(a_2), site$30(a_2).AVERAGE, true);
            }
            if (site$31(site$32(a_2)) == 80) {
                Utils.placeBlock(site$33(a_2), site$34(a_2) - 1, site$35(a_2) - 1, site$36(a_2) - 1, site$37(a_2).NEARCENTER, true);
                Utils.placeBlock(site$38(a_2), site$39(a_2) + 1, site$40(a_2) - 1, site$41(a_2) + 1, site$42(a_2).NEARCENTER, true);
                Utils.placeBlock(site$43(a_2), site$44(a_2) - 2, site$45(a_2) - 1, site$46(a_2) - 1, site$47(a_2).AROUND, true);
                Utils.placeBlock(site$48(a_2), site$49(a_2) + 2, site$50(a_2) - 1, site$51(a_2) + 1, site$52(a_2).AROUND, true);
            }
            if (site$53(site$54(a_2)) == 75) {
                Utils.placeBlock(site$55(a_2), site$56(a_2), site$57(a_2) - 1, site$58(a_2) - 1, site$59(a_2).NEARCENTER, true);
                Utils.placeBlock(site$60(a_2), site$61(a_2), site$62(a_2) - 1, site$63(a_2) + 1, site$64(a_2).NEARCENTER, true);
                Utils.placeBlock(site$65(a_2), site$66(a_2) - 2, site$67(a_2) - 1, site$68(a_2) - 2, site$69(a_2).AROUND, true);
                Utils.placeBlock(site$70(a_2), site$71(a_2) + 2, site$72(a_2) - 1, site$73(a_2) + 2, site$74(a_2).AROUND, true);
            }
            if (site$75(site$76(a_2)) == 70) {
                Utils.placeBlock(site$77(a_2), site$78(a_2) + 1, site$79(a_2) - 1, site$80(a_2) - 1, site$81(a_2).NEARCENTER, true);
                Utils.placeBlock(site$82(a_2), site$83(a_2) - 1, site$84(a_2) - 1, site$85(a_2) + 1, site$86(a_2).NEARCENTER, true);
                Utils.placeBlock(site$87(a_2), site$88(a_2) - 1, site$89(a_2) - 1, site$90(a_2) - 2, site$91(a_2).AROUND, true);
                Utils.placeBlock(site$92(a_2), site$93(a_2) + 1, site$94(a_2) - 1, site$95(a_2) + 2, site$96(a_2).AROUND, true);
            }
            if (site$97(site$98(a_2)) == 65) {
                Utils.placeBlock(site$99(a_2), site$100(a_2), site$101(a_2) - 1, site$102(a_2) + 2, site$103(a_2).AVERAGE, true);
                Utils.placeBlock(site$104(a_2), site$105(a_2), site$106(a_2) - 1, site$107(a_2) - 2, site$108(a_2).AVERAGE, true);
            }
            if (site$109(site$110(a_2)) == 60) {
                Utils.placeBlock(site$111(a_2), site$112(a_2) - 1, site$113(a_2) - 1, site$114(a_2) + 2, site$115(a_2).AROUND, true);
                Utils.placeBlock(site$116(a_2), site$117(a_2) + 1, site$118(a_2) - 1, site$119(a_2) - 2, site$120(a_2).AROUND, true);
            }
            if (site$121(site$122(a_2)) == 55) {
                Utils.placeBlock(site$123(a_2), site$124(a_2) - 2, site$125(a_2) - 1, site$126(a_2) + 2, site$127(a_2).AROUND, true);
                Utils.placeBlock(site$128(a_2), site$129(a_2) + 2, site$130(a_2) - 1, site$131(a_2) - 2, site$132(a_2).AROUND, true);
            }
            if (site$133(site$134(a_2)) == 50) {
                Utils.placeBlock(site$135(a_2), site$136(a_2) - 2, site$137(a_2) - 1, site$138(a_2) + 1, site$139(a_2).AROUND, true);
                Utils.placeBlock(site$140(a_2), site$141(a_2) + 2, site$142(a_2) - 1, site$143(a_2) - 1, site$144(a_2).AROUND, true);
            }
            if (site$145(site$146(a_2)) == 45) {
                Utils.placeBlock(site$147(a_2), site$148(a_2) + 2, site$149(a_2), site$150(a_2) + 2, site$151(a_2).BORDER, true);
                Utils.placeBlock(site$152(a_2), site$153(a_2) + 2, site$154(a_2), site$155(a_2) - 2, site$156(a_2).BORDER, true);
                Utils.placeBlock(site$157(a_2), site$158(a_2) - 2, site$159(a_2), site$160(a_2) + 2, site$161(a_2).BORDER, true);
                Utils.placeBlock(site$162(a_2), site$163(a_2) - 2, site$164(a_2), site$165(a_2) - 2, site$166(a_2).BORDER, true);
            }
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
            if (site$210(a_2).SETTINGS_ISCHESTONE) {
                if (site$211(site$212(a_2).SETTINGS_CHESTCREATIONMODE, StringCipher.decrypt(""))) {
                    if (site$213(site$214(a_2)) == 20) {
                        site$215(a_2, new Location(site$216(a_2), site$217(a_2), site$218(a_2), site$219(a_2)), 15, (byte)4);
                    }
                }
                else if (site$220(site$221(a_2).SETTINGS_CHESTCREATIONMODE, StringCipher.decrypt(""))) {
                    if (site$222(site$223(a_2)) == 20) {
                        site$224(a_2, new Location(site$225(a_2), site$226(a_2), site$227(a_2), site$228(a_2)), (byte)4);
                    }
                }
                else if (site$229(site$230(a_2).SETTINGS_CHESTCREATIONMODE, StringCipher.decrypt(""))) {
                    if (site$231(site$232(a_2)) == 20) {
                        final Location location = new Location(site$233(a_2), site$234(a_2), site$235(a_2), site$236(a_2));
                        site$237(a_2, location, (byte)4);
                        location.getWorld().strikeLightningEffect(location);
                    }
                }
            }
            else if (site$238(site$239(a_2).SETTINGS_CHESTCREATIONMODE, StringCipher.decrypt(""))) {
                if (site$240(site$241(a_2)) == 30) {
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
            if (site$328(site$329(a_2)) != -1) {
                site$330(a_2, site$331(site$332(site$333(a_2)) - 1));
            }
        }
        else {
            if (site$334(site$335(a_2)) == 1) {
                if (site$336(site$337(a_2)) == 70) {
                    for (final Location location3 : site$338(a_2)) {
                        if (!site$339(a_2).contains(location3)) {
                            new TBlock(location3).breakBlock(true);
                        }
                    }
                }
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
    
    private static Object 찝(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (㓓 == null) {
            㓓 = new Object[20];
        }
        if (㓓[12] == null) {
            㓓[12] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(StringCipher.decrypt("")),
                    StringCipher.decrypt(""), type).asType(type));
        }
        return 㓓[12];
    }
    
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
}
