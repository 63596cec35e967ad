package ru.briritia.tcc.nms;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * Представляет интерфейс NMS менеджера, с помощью которого можно отсылать NMS пакеты клиенту или использовать другие функции закрытые для использования, но доступные через обращение к классам из пакета "net.minecraft.server"
 */
public interface NMSManager {

    /**
     * Отправить титлы
     * @param player на того кому отсылаем
     * @param title первая строка
     * @param subtitle вторая строка
     * @param fadeIn время играющего эффекта
     * @param duration время отображения
     * @param fadeOut время исчезающего эффекта
     */
    public void sendTitle(Player player, String title, String subtitle, int fadeIn, int duration, int fadeOut);

    /**
     * Отправить титлы
     * @param player на того кому отсылаем
     * @param title первая строка
     * @param subtitle вторая строка
     */
    public void sendTitle(Player player, String title, String subtitle);

    /**
     * Проиграть анимацию
     * @param loc локация
     * @param open открытие
     */
    public void playChest(Location loc, boolean open);

    /**
     * Отправить пакет
     * @param player на того кому отсылаем
     * @param packet пакет для отсылки
     */
    public void sendPacket(Player player, Object packet);

    /**
     * Получить звук нажатия
     */
    public Sound getClickSound();
}
