package pelvaro.Mathioks.CNPC;

/**
 * The NPC stats side of the CustomNPC+ integration. CustomNPCIntegration.init loads this class
 * last and switches the integration on once it is found; from then on the base damage and
 * max-health percent a ...Percent jutsu stores in the NPC's temp data are turned into damage by
 * CustomNPCJutsuHandler.calculatePercentageDamage. Nothing else reads from it.
 */
public class CustomNPCStatsHandler {
}
