package com.dalrelor.ConfigChecker;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import util.Config;

/**
 * Registered by Main.preInit on the event bus. Shows the RAM recommendation warning and the
 * greeting in chat when the client's player joins a world.
 */
public class Event
{
	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event)
	{
		if (event.entity instanceof EntityPlayer && event.world.isRemote)
		{
			EntityPlayer player = (EntityPlayer) event.entity;
			int currentraminmb = (int) ((Runtime.getRuntime().maxMemory() / 1024) / 1024);

			if (Config.showrecommendedramingame && Config.ramrecommendedinmb > currentraminmb)
			{
				if (Config.showrecommendedramingamecustommessage)
				{
					player.addChatMessage(new ChatComponentText(Config.recommendedramingamecustommessage));
				} else
				{
					player.addChatMessage(new ChatComponentText(Main.recommendationmessage()));
				}
			}

			if (Config.displaygreetingmessageingame)
			{
				player.addChatMessage(new ChatComponentText(Config.greetingmessagetext));
			}
		}
	}
}
