// Stand-in for the Minecraft server's internals (not the real server): only what this project calls.
package net.minecraft.server.v1_8_R3;

public class Block {
}
