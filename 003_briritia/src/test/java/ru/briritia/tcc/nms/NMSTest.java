/*
 * Checks the version adapters NMS_1_8 and NMS_1_10 with fake players whose handle leads to a
 * PlayerConnection that records everything it is sent. One test checks the order and contents of
 * title packets; the other checks that sendPacket rejects a non-packet object but passes null
 * through.
 */
package ru.briritia.tcc.nms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class NMSTest {

    /**
     * Both player builders share one sent list, so it holds the packets of every player in call
     * order.
     */
    private static final class Connection {
        final List<Object> sent = new ArrayList<>();

        Player v1_8() {
            net.minecraft.server.v1_8_R3.EntityPlayer handle = new net.minecraft.server.v1_8_R3.EntityPlayer(
                    new net.minecraft.server.v1_8_R3.PlayerConnection(sent::add));
            return player(org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer.class, handle);
        }

        Player v1_10() {
            net.minecraft.server.v1_10_R1.EntityPlayer handle = new net.minecraft.server.v1_10_R1.EntityPlayer(
                    new net.minecraft.server.v1_10_R1.PlayerConnection(sent::add));
            return player(org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer.class, handle);
        }

        /**
         * The proxy answers getHandle with the given EntityPlayer and throws
         * UnsupportedOperationException for any other method, so the adapter must reach the
         * connection through getHandle alone.
         */
        private static Player player(Class<? extends Player> type, Object handle) {
            return (Player) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                if (method.getName().equals("getHandle")) {
                    return handle;
                }
                throw new UnsupportedOperationException(method.getName());
            });
        }
    }

    @Test
    void aTitleGoesToThePlayerAsItsTimesThenTitleThenSubtitle() {
        Connection connection = new Connection();

        new NMS_1_8().sendTitle(connection.v1_8(), "Gold", "chest", 5, 40, 5);
        new NMS_1_10().sendTitle(connection.v1_10(), "Gold", "chest");

        // Each sendTitle gives three packets. The 1.8 call fills indices 0 to 2 with the given
        // times. The 1.10 call fills 3 to 5 with its default times, whose stay is 60.
        assertEquals(6, connection.sent.size());
        net.minecraft.server.v1_8_R3.PacketPlayOutTitle times = (net.minecraft.server.v1_8_R3.PacketPlayOutTitle) connection.sent.get(0);
        assertEquals(net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction.TIMES, times.action);
        assertEquals(40, times.stay);
        assertEquals(net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction.TITLE,
                ((net.minecraft.server.v1_8_R3.PacketPlayOutTitle) connection.sent.get(1)).action);
        assertEquals(60, ((net.minecraft.server.v1_10_R1.PacketPlayOutTitle) connection.sent.get(3)).stay);
        assertEquals(net.minecraft.server.v1_10_R1.PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
                ((net.minecraft.server.v1_10_R1.PacketPlayOutTitle) connection.sent.get(5)).action);
    }

    @Test
    void onlyPacketsAreSent() {
        Connection connection = new Connection();

        // A String is not a packet, so this call must throw and record nothing; the null sent on
        // 1.8 is recorded, which leaves exactly one element.
        assertThrows(IllegalArgumentException.class, () -> new NMS_1_10().sendPacket(connection.v1_10(), "title"));
        new NMS_1_8().sendPacket(connection.v1_8(), null);

        assertEquals(1, connection.sent.size());
    }
}
