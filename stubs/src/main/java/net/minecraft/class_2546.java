// Stand-in for WallBannerBlock.
package net.minecraft;

public class class_2546 extends class_2248 {}
