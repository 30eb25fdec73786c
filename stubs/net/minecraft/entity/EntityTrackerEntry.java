// Stand-in for Minecraft's EntityTrackerEntry: one tracked entity (the stand-in's EntityTracker keeps none).
package net.minecraft.entity;

public class EntityTrackerEntry {
}
